/*
 * Registration screen that reads the phone, nickname, verification code and two password fields
 * and sends a register request. A click on the register button calls submitRegister, which checks
 * the input locally, sets the user data view model to LOADING and runs KoAppNetRepo.register in
 * that view model's coroutine scope. A failed result goes into userData, which
 * RegisterErrorObserver watches. A successful one goes to UserManager.applyUserData, and
 * RegisterSuccessObserver watches UserManager.userAssetLiveData.
 */
package com.brivaza.translate_ko.ui.activites

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import ui.base.StatusBarStyle
import app.pay.ui.RegisterErrorObserver
import app.pay.ui.RegisterSuccessObserver
import app.viewmodels.UserDataVm
import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.repos.net.KoAppNetRepo
import com.brivaza.translate_ko.repos.sso.UserManager
import com.brivaza.translate_ko.repos.sso.model.RegisterInfo
import com.brivaza.translate_ko.vms.VerifyCodeVm
import com.drarorix.base.viewmodels.LoadState
import kotlinx.coroutines.launch

class RegisterActivity : KorActivity() {

    private val verifyCodeVm: VerifyCodeVm by viewModels()

    /**
     * Read only through the registerVm getter, which returns this same instance.
     */
    private val registerVmLazy: UserDataVm by viewModels()
    override fun getStatusBarStyle(): StatusBarStyle = StatusBarStyle.Styles.TRANS_LIGHT_NO_PADDING

    override fun getLayoutId(): Int {
        return R.layout.activity_register
    }

    override fun initView() {

        findViewById<Button>(R.id.btn_register).setOnClickListener {
            submitRegister(this, it)
        }

        val container = findViewById<FrameLayout>(R.id.fm_verify_code_container)
        // The verify code widget reads the phone number lazily when a code is requested
        verifyCodeVm.bind(this, container, VerifyCodeVm.VerifyType.REGISTER) {
            val phone = findViewById<EditText>(R.id.et_phone).text.toString()
            phone
        }

        registerVm.observeActivity(this)
        // Only failed register results are written to userData in submitRegister, so this observer
        // sees just those.
        registerVm.userData.observe(this, RegisterErrorObserver(this))
        UserManager.userAssetLiveData.observe(this, RegisterSuccessObserver(this))
    }

    private val registerVm: UserDataVm
        get() = registerVmLazy

    companion object {
        /**
         * Takes the activity as a parameter, so every field is read from its views at click time.
         */
        private fun submitRegister(activity: RegisterActivity, view: View) {
            val pwd = activity.findViewById<EditText>(R.id.et_password).text.toString()
            val pwd2 = activity.findViewById<EditText>(R.id.et_password_confrim).text.toString()
            // Checked before anything else, so a mismatch returns without calling valid(). Two
            // empty fields count as equal and go on to valid().
            if (pwd != pwd2) {
                Toast.makeText(activity, "两次密码不相同", Toast.LENGTH_SHORT).show()
                return
            }

            val account = activity.findViewById<EditText>(R.id.et_phone).text.toString()
            val nickname = activity.findViewById<EditText>(R.id.et_nickname).text.toString()
            val verifyCode = activity.findViewById<EditText>(R.id.et_verify_code).text.toString()

            val registerInfo = RegisterInfo(
                phone = account,
                code = verifyCode,
                nickName = nickname,
                password = pwd
            )

            val registerVm = activity.registerVm
            val isValidRegisterInfo = registerInfo.valid()

            if (!isValidRegisterInfo.isSuccess()) {
                // No load state is set on this path, so the view model's state stays as it was.
                Toast.makeText(App.getContext(), isValidRegisterInfo.msg, Toast.LENGTH_SHORT).show()
            } else {
                registerVm.loadState.value = LoadState.LOADING
                registerVm.viewModelScope.launch {
                    val registerRst = KoAppNetRepo.register(registerInfo)
                    if (!registerRst.isSuccess()) {
                        // FAIL is set before the result is posted, so the load state has changed
                        // by the time the error observer runs.
                        registerVm.loadState.value = LoadState.FAIL
                        registerVm.userData.value = registerRst
                    } else UserManager.applyUserData(registerRst.value!!)
                }
            }
        }
    }
}
