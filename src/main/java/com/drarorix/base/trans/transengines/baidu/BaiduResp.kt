/*
 * Gson model of a translation API reply: error_code and trans_result are filled from the JSON keys
 * of the same names, which @Keep stops from being renamed. msg, success and result are derived
 * from those two fields on each read. BaiduEngine checks success, then uses result as the
 * translated text or msg as the failure message.
 */
package com.drarorix.base.trans.transengines.baidu

import androidx.annotation.Keep
import app.util.JsonUtils

@Keep
class BaiduResp {
    val error_code: String?=""
    val  msg:String
        get() {
           // Each listed code maps to its own message, some of them append the code itself, and
           // any unlisted code falls to the else text.
           return when(error_code){
                "52000"->{
                    ""
                }
                "52001"->{
                    ""
                }
                "52002"->{
                    ""
                }
                "54000"->{
                    ""+error_code
                }
                "54001"->{
                    ""+error_code
                }
                "54003"->{
                    ""
                }
                "54004"->{
                    ""
                }
                "54005"->{
                    ""
                }
                "58000"->{
                    ""
                }
                "58001"->{
                    ""
                }
                "50003", "58002"->{
                    ""+error_code
                }
                "90107"->{
                    ""+error_code
                }
                else->{
                    ""
                }
            }
        }

    val success:Boolean
        get() {
            // Both the code match and a non-null list are required, so a matching code without
            // trans_result still counts as failure.
            return error_code== SUCCESS_CODE&&trans_result!=null
        }

    val result:String?
        get() {
            return if(success&&JsonUtils.isCollectionNotEmpty(trans_result)){
                // Entries are joined one per line and a null dst gives an empty line, so dst
                // values [a, null, b] yield "a\n\nb".
                trans_result!!.joinToString("\n") {
                    it.dst?:""
                }
            }else{
                null
            }
        }


    /**
     * Stays null when the reply has no trans_result key.
     */
    var trans_result: List<TransEntry>?=null


    @Keep
    class TransEntry{
        var dst:String?=null
        var src:String?=null
    }

    companion object{
        const val SUCCESS_CODE = ""
    }
}
