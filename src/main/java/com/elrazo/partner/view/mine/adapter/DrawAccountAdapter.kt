/*
 * Binds the three kinds of rows in a withdrawal-account list, chosen by each item's view type:
 * type 1 is an account shown with a masked phone number or email, type 2 is a bank card and type 3
 * is an electronic account. For types 2 and 3, convert reads the item's status string to choose
 * between an empty add row and a filled bound row. As a side effect it records whether the account
 * is bound and editable in four adapter-wide flags. Those flags start as editable and unbound, are
 * overwritten by whichever row was bound last, and are read back through the getters, so they only
 * mean something after the rows have been bound.
 */
package com.elrazo.partner.view.mine.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.mine.DrawAccountMultiItemEntity
import com.elrazo.partner.utils.PhoneUtils

/**
 * 描述：个人信息提现账户adapter
 */

class DrawAccountAdapter(data: List<DrawAccountMultiItemEntity>?) :
    BaseMultiItemQuickAdapter<DrawAccountMultiItemEntity, BaseViewHolder>(data) {

    //银行卡是否可编辑
    private var yhcEditable = true
    // 是否已绑定银行卡
    private var yhcBound = false
    // 电子账户是否可编辑
    private var electronicEditable = true
    //是否已绑定电子账户
    private var electronicBound = false

    /**
     * Maps each view type to its layout; convert handles only these same three numbers, so a new
     * type needs both an entry here and a branch there.
     */
    init {
        addItemType(1, R.layout.mine_layout_rv_draw_account_item1)
        addItemType(2, R.layout.mine_layout_rv_draw_account_item2)
        addItemType(3, R.layout.mine_layout_rv_draw_account_item3)
    }

    /**
     * Called for each row as it is shown or recycled. A null holder skips every branch, and a null
     * item shows the empty add row of its type.
     */
    override fun convert(helper: BaseViewHolder?, item: DrawAccountMultiItemEntity?) {
        when (helper?.itemViewType) {
            1 -> {
                val ll_real_name1 = helper.getView<LinearLayout>(R.id.ll_real_name1)
                val rl_real_name2 = helper.getView<RelativeLayout>(R.id.rl_real_name2)
                // With a null or blank account number only ll_real_name1 is shown; otherwise
                // rl_real_name2 is shown, filled with the masked account and the real name.
                if (item?.accountNo.isNullOrBlank()) {
                    ll_real_name1.visibility = View.VISIBLE
                    rl_real_name2.visibility = View.GONE
                } else {
                    ll_real_name1.visibility = View.GONE
                    rl_real_name2.visibility = View.VISIBLE
                    // If PhoneUtils accepts the value as a mobile number, such as 13812345678, it
                    // keeps its first 3 and last 4 characters and becomes "138 **** 5678". A value
                    // containing @ is treated as an email, and anything else is shown unchanged.
                    val accountNo: String?
                    if (PhoneUtils.isMobileNumber(item?.accountNo)) {
                        // 手机号
                        accountNo =
                            item?.accountNo.toString().substring(0, 3) + " **** " + item?.accountNo.toString()
                                .substring(item?.accountNo.toString().length - 4)
                    } else if (item?.accountNo.toString().contains("@")) {
                        // 邮箱
                        val split = item?.accountNo.toString().split("@")
                        val startS = split[0]
                        val endS = split[1]
                        accountNo = if (startS.length > 3) {
                            startS.substring(0, 3) + " **** @" + endS
                        } else {
                            item?.accountNo.toString()
                        }
                    } else {
                        accountNo = item?.accountNo.toString()
                    }
                    helper.setText(R.id.tv_account1, accountNo).setText(
                        R.id.mShowName,
                        item?.realName)
                }
                // Registering these child ids hands taps on either row and on tv_drawCash to the
                // adapter's item-child click listener, which tells them apart by view id; this
                // runs whether or not an account exists.
                helper.addOnClickListener(R.id.ll_real_name1)
                    .addOnClickListener(R.id.rl_real_name2)
                    .addOnClickListener(R.id.tv_drawCash)
            }
            2 -> {
                val ll_join_yhk2 = helper.getView<LinearLayout>(R.id.ll_join_yhk2)
                val rl_join_yhk2 = helper.getView<RelativeLayout>(R.id.rl_join_yhk2)
                // Status "0" shows the add row when the number is blank and a bound, editable card
                // otherwise. "1" shows the card row marked unbound, and "5" shows it bound but not
                // editable, with mReplaceTV relabelled to ask for the information to be completed.
                // Any other value, null included, shows the add row.
                when (item?.status) {
                    "0" -> {
                        if (item?.accountNo.isNullOrBlank()) {
                            ll_join_yhk2.visibility = View.VISIBLE
                            rl_join_yhk2.visibility = View.GONE
                        } else {
                            yhcBound=true
                            yhcEditable=true
                            ll_join_yhk2.visibility = View.GONE
                            rl_join_yhk2.visibility = View.VISIBLE
                            // Only the last 4 characters stay visible, so 6222020200001234 is
                            // shown as "**** **** 1234"; every branch below masks the same way.
                            helper.setText(
                                R.id.tv_account1,
                                "**** **** " + item?.accountNo.toString()
                                    .substring(item?.accountNo.toString().length - 4))
                                .setText(
                                    R.id.tv_bank_name,
                                    item?.bankName
                                )
                        }
                    }
                    "1" -> {
                        // This branch leaves yhcEditable as it was, so it keeps the initial true
                        // or whatever an earlier row set.
                        yhcBound=false
                        ll_join_yhk2.visibility = View.GONE
                        rl_join_yhk2.visibility = View.VISIBLE
                        if (!item?.accountNo.isNullOrBlank()) {
                            helper.setText(
                                R.id.tv_account1,
                                "**** **** " + item?.accountNo.toString()
                                    .substring(item?.accountNo.toString().length - 4))
                        }
                        helper.setText(R.id.tv_bank_name, item?.bankName)
                    }
                    "5" -> {
                        // 信息不完整
                        helper.setText(R.id.mReplaceTV,"补全信息")
                        yhcBound=true
                        yhcEditable=false
                        ll_join_yhk2.visibility = View.GONE
                        rl_join_yhk2.visibility = View.VISIBLE
                        if (!item?.accountNo.isNullOrBlank()) {
                            helper.setText(
                                R.id.tv_account1,
                                "**** **** " + item?.accountNo.toString()
                                    .substring(item?.accountNo.toString().length - 4))
                        }
                        helper.setText(R.id.tv_bank_name, item?.bankName)
                    }
                    else -> {
                        // The add row is made visible, but the card texts are still written into
                        // the hidden bound row.
                        ll_join_yhk2.visibility = View.VISIBLE
                        rl_join_yhk2.visibility = View.GONE
                        if (!item?.accountNo.isNullOrBlank()) {
                            helper.setText(
                                R.id.tv_account1,
                                "**** **** " + item?.accountNo.toString()
                                    .substring(item?.accountNo.toString().length - 4))
                        }
                        helper.setText(R.id.tv_bank_name, item?.bankName)
                    }
                }
                // Taps on the add row, the bound row, mReplace and mReplaceTV reach the item-child
                // click listener, where the flags set above can be read through the getters.
                helper.addOnClickListener(R.id.ll_join_yhk2)
                    .addOnClickListener(R.id.rl_join_yhk2)
                    .addOnClickListener(R.id.mReplace)
                    .addOnClickListener(R.id.mReplaceTV)
            }
            3 -> {
                val mElectronic = helper.getView<LinearLayout>(R.id.mElectronic)
                val mBindElectronic = helper.getView<RelativeLayout>(R.id.mBindElectronic)
                // Follows the same status rules as the bank card row, but writes to the
                // electronic-account views and flags instead of the card ones.
                when (item?.status) {
                    "0" -> {
                        if (item?.accountNo.isNullOrBlank()) {
                            mElectronic.visibility = View.VISIBLE
                            mBindElectronic.visibility = View.GONE
                        } else {
                            electronicBound=true
                            electronicEditable=true
                            mElectronic.visibility = View.GONE
                            mBindElectronic.visibility = View.VISIBLE
                            helper.setText(
                                R.id.mElectronicCard,
                                "**** **** " + item?.accountNo.toString()
                                    .substring(item?.accountNo.toString().length - 4))
                                .setText(
                                    R.id.mElectronicName,
                                    item?.bankName
                                )
                        }
                    }
                    "1" -> {
                        // As with the card row, status "1" clears the bound flag but leaves
                        // electronicEditable unchanged.
                        electronicBound=false
                        mElectronic.visibility = View.GONE
                        mBindElectronic.visibility = View.VISIBLE
                        if (!item?.accountNo.isNullOrBlank()) {
                            helper.setText(
                                R.id.mElectronicCard,
                                "**** **** " + item?.accountNo.toString()
                                    .substring(item?.accountNo.toString().length - 4))
                        }
                        helper.setText(R.id.mElectronicName, item?.bankName)
                    }
                    "5" -> {
                        // 信息不完整
                        helper.setText(R.id.mReplaceTV,"补全信息")
                        // After this row is bound, getElectronicEditable returns false until
                        // another row of this type sets it again.
                        electronicBound=true
                        electronicEditable=false
                        mElectronic.visibility = View.GONE
                        mBindElectronic.visibility = View.VISIBLE
                        if (!item?.accountNo.isNullOrBlank()) {
                            helper.setText(
                                R.id.mElectronicCard,
                                "**** **** " + item?.accountNo.toString()
                                    .substring(item?.accountNo.toString().length - 4))
                        }
                        helper.setText(R.id.mElectronicName, item?.bankName)
                    }
                    else -> {
                        mElectronic.visibility = View.VISIBLE
                        mBindElectronic.visibility = View.GONE
                        if (!item?.accountNo.isNullOrBlank()) {
                            helper.setText(
                                R.id.mElectronicCard,
                                "**** **** " + item?.accountNo.toString()
                                    .substring(item?.accountNo.toString().length - 4))
                        }
                        helper.setText(R.id.mElectronicName, item?.bankName)
                    }
                }
                // Taps on the bound row, mElectronicReplace, mElectronicReplaceTV and the add row
                // mElectronic go to the item-child click listener.
                helper.addOnClickListener(R.id.mBindElectronic)
                    .addOnClickListener(R.id.mElectronicReplace)
                    .addOnClickListener(R.id.mElectronicReplaceTV)
                    .addOnClickListener(R.id.mElectronic)
            }
        }
    }

    /**
     * These four getters return the flags as left by the most recent convert of a type 2 or type 3
     * row. With several rows of one type the last one bound wins, and with none of that type the
     * flags keep their initial values of editable and unbound.
     */
    fun getElectronicEditable(): Boolean? = electronicEditable

    fun getElectronicBound(): Boolean? = electronicBound

    fun getYhcEditable(): Boolean? = yhcEditable

    fun getYhcBound(): Boolean? = yhcBound
}
