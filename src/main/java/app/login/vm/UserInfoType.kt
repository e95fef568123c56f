/*
 * Subclassing TypeToken lets Gson deserialize JSON into UserInfo.
 */
package app.login.vm

import com.google.gson.reflect.TypeToken
import com.brivaza.translate_ko.repos.sso.model.UserInfo

class UserInfoType: TypeToken<UserInfo>()
