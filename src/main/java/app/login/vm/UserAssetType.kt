/*
 * Subclassing TypeToken lets Gson deserialize JSON into UserAsset.
 */
package app.login.vm

import com.google.gson.reflect.TypeToken
import com.brivaza.translate_ko.repos.sso.model.UserAsset

class UserAssetType : TypeToken<UserAsset>() {

}
