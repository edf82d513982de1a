/*
 * Shows a non-cancellable, centered, full-width hint dialog whose title and notice text depend on
 * a merchant-type tag, and hands that tag back to the caller when the user chooses to go ahead.
 * show builds the Dialog, inflates the layout, sets the window's gravity, animation and size, then
 * fills the two text views from the tag. GoToOpenListener receives the same tag when the open
 * button is tapped. Back press and outside touch can't close it, so the two buttons are its only
 * way out, and each of them dismisses it.
 */
package com.elrazo.partner.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.elrazo.partner.R

object OpenAMerchantHintDialog {
    /**
     * tag is expected to be "0", "1" or "2". Any other value keeps whatever title and text the
     * layout defines, and the open button still forwards that tag unchanged.
     */
    fun show(context: Context, tag: String, listener: GoToOpenListener) {
        val dialog = Dialog(context, R.style.DialogTheme)
        val mView =
            LayoutInflater.from(context).inflate(R.layout.mine_pay_manage_open_merchant_hint_dialog, null)

        dialog.setContentView(mView)
        // With both of these off, the dialog stays on screen until mGoOpen or mClose dismisses it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // Non-null assertion: if the Dialog has no window here, show throws NullPointerException
        // before anything is displayed.
        val win = dialog.window!!
        win.setGravity(Gravity.CENTER)
        win.setWindowAnimations(R.style.dialog_anim_style)
        // Width spans the parent and height follows the inflated content.
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        dialog.show()
        // These lookups run after show() and still find the views, because setContentView attached
        // mView earlier.
        val mTitle = mView.findViewById<TextView>(R.id.mTitle)
        val mContentHint = mView.findViewById<TextView>(R.id.mContentHint)
        // Each branch sets a matching title and a multi-line notice. The notice lines are joined
        // with \n so the TextView shows them as separate rows.
        when (tag) {
            "0" -> {
                mTitle.text = "小微商户开通注意事项"
                mContentHint.text = "1、请您根据真实的经营情况选择匹配的商户类型， 商户类型一旦选择不可更改；\n" +
                    "2、您提供的入网资料必须真实、有效、清晰、否则无法入网成功，影响您的交易；\n" +
                    "3、经营场所照片必须真实拍摄，且与商户名称相符；\n" +
                    "4、所需资料\n" +
                    "  1）经营者身份证：有效期内；\n" +
                    "  2）经营者银行卡：无破损；\n" +
                    "  3）经营场所照片：照片风格一致，且必须与实际经营品类保持一致；\n" +
                    "    * 门头照：实际经营店铺门头照片，显示店铺名称；\n" +
                    "    * 收银台：实际经营店铺内景照片；\n" +
                    "    * 经营场所：实际经营店铺内景照片；\n" +
                    "注：摊位类型小微商户3 张经营场景：能展示商户实际经营场景即可；\n" +
                    "5、填写注意事项\n" +
                    "  1）商户名称：不能随意填写，必须为真实门店名称：\n" +
                    "    * 包含门头经营名称+实际经营品类；\n" +
                    "    * 例如：致胜+便利店=致胜便利店；\n" +
                    "    * 商户名称及商户信息不能包含空格、标点符号等特殊字符；\n" +
                    "  2）身份证件有效期：必须与身份证保持一致；\n" +
                    "  3）营业地址：省、市、区、县、街道、门牌号等需详细填写。"
            }
            "1" -> {
                mTitle.text = "个体商户开通注意事项"
                mContentHint.text = "1、请您根据真实的经营情况选择匹配的商户类型， 商户类型一旦选择不可更改；\n" +
                    "2、您提供的入网资料必须真实、有效、清晰、否则无法入网成功，影响您的交易；\n" +
                    "3、经营场所照片必须真实拍摄，且与商户名称相符；\n" +
                    "4、所需资料\n" +
                    "  1）营业执照：三证合一、有效期内\n" +
                    "  2）经营者身份证：有效期内；\n" +
                    "  3）经营者银行卡：无破损；\n" +
                    "  4）经营场所照片：照片风格一致，且必须与实际经营品类保持一致；\n" +
                    "    * 门头照：实际经营店铺门头照片，显示店铺名称；\n" +
                    "    * 收银台：实际经营店铺内景照片；\n" +
                    "    * 经营场所：实际经营店铺内景照片；\n" +
                    "5、填写注意事项\n" +
                    "  1）商户名称：营业执照名称；\n" +
                    "  2）身份证件有效期：必须与身份证保持一致；\n" +
                    "  3）营业执照有效期：必须与营业执照保持一致；\n" +
                    "  4）营业地址：省、市、区、县、街道、门牌号等需详细填写。"
            }
            "2" -> {
                mTitle.text = "企业商户开通注意事项"
                mContentHint.text = "1、请您根据真实的经营情况选择匹配的商户类型， 商户类型一旦选择不可更改；\n" +
                "2、您提供的入网资料必须真实、有效、清晰、否则无法入网成功，影响您的交易；\n" +
                "3、经营场所照片必须真实拍摄，且与商户名称相符；\n" +
                "4、所需资料\n" +
                "  1）营业执照：三证合一、有效期内；\n" +
                "  2）法人身份证：有效期内；\n" +
                "  3）对公结算证明：开户许可证、印鉴卡、银行开户证明任意一种；\n" +
                "  4）经营场所照片：照片风格一致，且必须与实际经营品类保持一致；\n" +
                "    * 门头照：公司大门名称照片；\n" +
                "    * 收银台：公司前台或入门照片；\n" +
                "    * 经营场所：实际办公内景照片\n" +
                "5、填写注意事项\n" +
                "  1）商户名称：营业执照公司名称；\n" +
                "  2）法人证件有效期：必须与身份证保持一致；\n" +
                "  3）营业执照有效期：必须与营业执照保持一致；\n" +
                "  4）营业地址：省、市、区、县、街道、门牌号等需详细填写；"

            }
        }
        val mGoOpen = mView.findViewById<TextView>(R.id.mGoOpen)
        val mClose = mView.findViewById<TextView>(R.id.mClose)
        mGoOpen.setOnClickListener {
            // The callback runs before dismiss, so the listener is called while the dialog is
            // still showing. It receives the raw tag argument.
            listener.onGoToOpen(tag)
            dialog.dismiss()
        }
        mClose.setOnClickListener {
            // Closing dismisses without calling the listener, so the caller gets no signal for
            // this choice.
            dialog.dismiss()
        }
    }

    /**
     * Implemented by the caller to react when the user picks the open action for the given tag.
     */
    interface GoToOpenListener {
        fun onGoToOpen(tag: String)
    }
}
