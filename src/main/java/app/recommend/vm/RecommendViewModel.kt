/*
 * Holds the recommended app list as nullable LiveData, empty until a caller sets it.
 */
package app.recommend.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivaza.translate_ko.repos.recommend.RecommendAppList

class RecommendViewModel : ViewModel() {

    val recommendList = MutableLiveData<RecommendAppList?>()

}
