/*
 * Collects form values from the attached view, puts them into a parameter map from getParams,
 * signs the map through view.addSignedParams and hands the repository call to request; replies
 * come back through handleResponse, which picks a view callback by response type and by a "0000"
 * code. submitApply compresses the chosen image, Base64-encodes it and uploads it with the phone
 * and merchant type. saveMerchantInfo sends a whole BusinessMerchantInfo as one request.
 * validateInput runs apart from the requests and reports the first missing or invalid field. Every
 * request needs an attached view, because a null view makes the `!!` throw NullPointerException.
 */
package com.elrazo.partner.view.report.activity.business.account

import android.util.Base64
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.BankResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.report.BusMercIncomeResponse
import com.elrazo.partner.model.data.report.BusinessMerchantInfo
import com.elrazo.partner.model.data.report.SearchDicResponse
import com.elrazo.partner.utils.NewBitmapUtils
import com.elrazo.partner.utils.PhoneUtils
import com.elrazo.partner.utils.RegexUtil
import java.io.File
import java.io.FileInputStream
import java.io.IOException

/**
 * Presenter for the business account form, typed to AccountBusinessContract.View so every getter
 * and callback used below comes from that contract.
 */
class AccountBusinessPresenter : BasePresenter<AccountBusinessContract.View>(), AccountBusinessContract.Presenter {

    /**
     * The tag picks which view getter fills "bankCardNo": "1" uses getBusinessScope, "2"
     * getAccountType, "3" getProvince. Any other tag sends the request with no bankCardNo at all.
     * The ifs are separate, but a tag can equal only one literal, so at most one runs.
     */
    override fun loadBusinessData(tag:String) {
        val params = getParams()
        if (tag == "1") {
            params["bankCardNo"] = view?.getBusinessScope()
        }
        if (tag == "2") {
            params["bankCardNo"] = view?.getAccountType()
        }
        if (tag == "3") {
            params["bankCardNo"] = view?.getProvince()
        }
        // The map is signed only after the optional key is added, so the signature covers it.
        request(repository.bank(view?.addSignedParams(params)!!),false)

    }

    /**
     * Upload flow: path check, compression, Base64 encoding, then the request. Each step needs the
     * one before it, and any failure stops the flow before anything is sent.
     */
    override fun submitApply() {
        val  strUrl = view?.getStoreAddress()
        // A null or empty path shows a message and returns before any file work or request.
        if (strUrl.isNullOrEmpty()) {
            view?.showMessage("未获取到图片路径")
            return
        }
        val params = getParams()
        try{
            // The path returned here, not the original path, is the file that gets encoded and
            // sent.
            val fileIndexPath = NewBitmapUtils.compressImage(strUrl)
            // encodeFileToBase64 catches its own read errors and returns null. That null is thrown
            // on as an IOException, so a failed read lands in the catch below.
            val base64Str = encodeFileToBase64(File(fileIndexPath)) ?: throw IOException()
            // The name is the text after the last "/", so "/sdcard/DCIM/a.jpg" gives "a.jpg". With
            // no "/" at all, lastIndexOf gives -1, +1 makes 0, and the whole string is kept.
            val fileName = strUrl.substring(strUrl.lastIndexOf("/") + 1)
            // The key is spelled "filaname" and is sent exactly as written.
            params["filaname"] = fileName
            params["file"] = base64Str
            params["imgName"] = view?.getPhone()
            params["merChannelCode"] = view?.getMerchantType()
            // The request call sits inside the try, so an exception from signing, including the
            // `!!` on a null view, also ends in the warning below.
            request(repository.uploadPic(view?.addSignedParams(params)!!))
        }catch (e:Exception){
            // Every failure path (compression, the null from encoding, substring or request
            // building) shows this one warning, and nothing is sent.
            view?.showWarning("图片处理异常,请重新拍照或者选取图片")
        }

    }

    /**
     * Asks for dictionary entries, using getBusinessLicense as the "type"; the reply arrives as a
     * SearchDicResponse in handleResponse.
     */
    override fun loadDictionaries() {
        val params = getParams()
        params["type"] = view?.getBusinessLicense()
        request(repository.searchDic(view?.addSignedParams(params)!!))
    }

    /**
     * Copies each BusinessMerchantInfo property into the map under a key with the same name, then
     * sends the map once through repository.income. Adding a field to the request means adding one
     * line here. Values go in as they are, with no checks at this point, so validateInput is the
     * place to reject bad input before calling this.
     */
    override fun saveMerchantInfo(businessMerchantInfo: BusinessMerchantInfo){
        val params = getParams()
        params["mercName"] = businessMerchantInfo.mercName
        params["mercType"] = businessMerchantInfo.mercType
        params["busLicenseNo"] = businessMerchantInfo.busLicenseNo
        params["busLicenseValidityPeroidBegin"] = businessMerchantInfo.busLicenseValidityPeroidBegin
        params["busLicenseValidityPeroid"] = businessMerchantInfo.busLicenseValidityPeroid
        params["bizScope"] = businessMerchantInfo.bizScope
        params["mcc"] = businessMerchantInfo.mcc
        params["customMccType"] = businessMerchantInfo.customMccType
        params["addrDetail"] = businessMerchantInfo.addrDetail
        params["provCode"] = businessMerchantInfo.provCode
        params["cityCode"] = businessMerchantInfo.cityCode
        params["areaCode"] = businessMerchantInfo.areaCode
        params["legalPerson"] = businessMerchantInfo.legalPerson
        params["legalPhone"] = businessMerchantInfo.legalPhone
        params["docType"] = businessMerchantInfo.docType
        params["idCardNum"] = businessMerchantInfo.idCardNum
        params["idCardValidityPeroidBegin"] = businessMerchantInfo.idCardValidityPeroidBegin
        params["idCardValidityPeroid"] = businessMerchantInfo.idCardValidityPeroid
        params["linkPerson"] = businessMerchantInfo.linkPerson
        params["linkPhone"] = businessMerchantInfo.linkPhone
        params["products"] = businessMerchantInfo.products
        params["terminalSeqNum"] = businessMerchantInfo.terminalSeqNum
        params["tels"] = businessMerchantInfo.tels
        params["profitType"] = businessMerchantInfo.profitType
        params["settleWay"] = businessMerchantInfo.settleWay
        params["policyFlag"] = businessMerchantInfo.policyFlag
        params["depositFlag"] = businessMerchantInfo.depositFlag
        params["isDoubleFree"] = businessMerchantInfo.isDoubleFree
        params["rateCode"] = businessMerchantInfo.rateCode
        params["accType"] = businessMerchantInfo.accType
        params["accName"] = businessMerchantInfo.accName
        params["accNum"] = businessMerchantInfo.accNum
        params["bankName"] = businessMerchantInfo.bankName
        params["bankProvCode"] = businessMerchantInfo.bankProvCode
        params["bankCityCode"] = businessMerchantInfo.bankCityCode
        params["bankAreaCode"] = businessMerchantInfo.bankAreaCode
        params["bankCode"] = businessMerchantInfo.bankCode
        params["bankcardPhone"] = businessMerchantInfo.bankcardPhone
        params["isLegalSettle"] = businessMerchantInfo.isLegalSettle
        params["bankNameBranch"] = businessMerchantInfo.bankNameBranch
        params["bankCodeBranch"] = businessMerchantInfo.bankCodeBranch
        params["bankcardDocType"] = businessMerchantInfo.bankcardDocType
        params["bankcardIdCardNum"] = businessMerchantInfo.bankcardIdCardNum
        params["bankcardIdCardValidityPeroidBegin"] = businessMerchantInfo.bankcardIdCardValidityPeroidBegin
        params["bankcardIdCardValidityPeroid"] = businessMerchantInfo.bankcardIdCardValidityPeroid
        params["imgCardBack"] = businessMerchantInfo.imgCardBack
        params["imgCardPositive"] = businessMerchantInfo.imgCardPositive
        params["imgBuslicense"] = businessMerchantInfo.imgBuslicense
        params["imgHandBusiness"] = businessMerchantInfo.imgHandBusiness
        params["imgBusinessPlace"] = businessMerchantInfo.imgBusinessPlace
        params["imgDoorPhoto"] = businessMerchantInfo.imgDoorPhoto
        params["imgHandGroup"] = businessMerchantInfo.imgHandGroup
        params["imgBankcard"] = businessMerchantInfo.imgBankcard
        params["imgNonCorporateAuthorization"] = businessMerchantInfo.imgNonCorporateAuthorization
        params["imgOpenAccPermission"] = businessMerchantInfo.imgOpenAccPermission
        params["isDiscountMerc"] = businessMerchantInfo.isDiscountMerc
        params["isStandardMerc"] = businessMerchantInfo.isStandardMerc
        params["saleId"] = businessMerchantInfo.saleId
        params["isSupportAuthorize"] = businessMerchantInfo.isSupportAuthorize
        params["userName"] = businessMerchantInfo.userName
        params["realName"] = businessMerchantInfo.realName
        params["source"] = businessMerchantInfo.source
        params["merChannelCode"] = businessMerchantInfo.merChannelCode

        // The reply is a BusMercIncomeResponse, handled in handleResponse.
        request(repository.income(view?.addSignedParams(params)!!))
    }

    /**
     * Dispatches on the runtime type of the response. Types not listed match no branch and are
     * ignored, and a null data field returns without calling the view.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is UploadPicResponse -> {
                // A "0000" code calls showFrontPic, and any other code calls showBackPic with the
                // same upload data.
                val uploaddata = response.data ?: return
                when {
                    uploaddata.code == "0000" -> view?.showFrontPic(uploaddata)
                    else -> view?.showBackPic(uploaddata)
                }
            }
            is SearchDicResponse -> {
                val searchResponse = response.data ?: return
                when {
                    // A non-"0000" code shows the server's msg as a toast instead of results.
                    searchResponse.code == "0000" -> view?.showSearchResult(searchResponse)
                    else -> view?.showToast(searchResponse.msg)
                }
            }
            is BusMercIncomeResponse -> {
                val incomeResponse = response.data ?: return
                when {
                    // Success shows the income info, and any other code passes the server msg to
                    // showErrorMessage.
                    incomeResponse.code == "0000" -> view?.showIncomeInfo(incomeResponse)
                    else -> view?.showErrorMessage(incomeResponse.msg)
                }
            }
            is BankResponse -> {
                val bankResponse = response.data ?: return
                when {
                    // "0000" goes to showSubBankInfo, and any other code to showBankInfo. The
                    // reply belongs to the request from loadBusinessData.
                    bankResponse.code == "0000" -> view?.showSubBankInfo(bankResponse)
                    else -> view?.showBankInfo(bankResponse)
                }
            }

        }
    }

    // Shows a warning and returns true when a required field is missing or invalid
    fun validateInput(): Boolean {

        // With no attached view, returns false, the same result as "nothing missing", and shows
        // nothing.
        val view = this.view ?: return false

        // Checks run from top to bottom, and the first failure shows its warning and returns true,
        // so the user sees one warning at a time. getAccountHolder picks the branch: blank fails
        // at once, "对公" uses the first list, and any other value uses the nested lists below.
        when {
            view.getAccountHolder().isNullOrBlank() -> {
                view.showWarning("请选择账户类型")
                return true
            }

            // Inside this branch each getter is only tested for blank. No format checks run here.
            view.getAccountHolder() == "对公" -> {
                when {
                    view.getBankCode().isNullOrBlank() -> {
                        view.showWarning("请输入账户名称")
                        return true
                    }

                    view.getBusinessScope().isNullOrBlank() -> {
                        view.showWarning("请输入结算账户")
                        return true
                    }

                    view.getRemark().isNullOrBlank() -> {
                        view.showWarning("请选择省市区")
                        return true
                    }

                    view.getContactEmail().isNullOrBlank() -> {
                        view.showWarning("请选择开户行")
                        return true
                    }

                    view.getMerchantNo().isNullOrBlank() -> {
                        view.showWarning("请上传银行卡正面照")
                        return true
                    }

                    view.getLegalPerson().isNullOrBlank() -> {
                        view.showWarning("请上传开户许可证照")
                        return true
                    }
                }
            }

            else -> {
                // Non-"对公" accounts first need getEmail. Then getContactPhone equal to "是" selects
                // the first list, and any other value selects the second list.
                when {
                    view.getEmail().isNullOrBlank() -> {
                        view.showWarning("请先选择法人结算类型")
                        return true
                    }

                    view.getContactPhone() == "是" -> {
                        when {
                            view.getSubBranch().isNullOrBlank() -> {
                                view.showWarning("请输入法人姓名")
                                return true
                            }

                            view.getAccountNo().isNullOrBlank() -> {
                                view.showWarning("请输入法人证件编号")
                                return true
                            }

                            // The format check follows the blank check, so RegexUtil.isIdCard only
                            // ever sees a non-blank value.
                            !RegexUtil.isIdCard(view.getAccountNo()) -> {
                                view.showWarning("请输入正确的法人证件编号")
                                return true
                            }

                            view.getIdCardNo().isNullOrBlank() -> {
                                view.showWarning("请选择法人证件起始日期")
                                return true
                            }

                            view.getSettleName().isNullOrBlank() -> {
                                view.showWarning("请选择法人证件截止日期")
                                return true
                            }

                            view.getAccountType().isNullOrBlank() -> {
                                view.showWarning("请输入结算卡号")
                                return true
                            }

                            view.getIndustry().isNullOrBlank() -> {
                                view.showWarning("请选择开户地区")
                                return true
                            }

                            view.getContactName().isNullOrBlank() -> {
                                view.showWarning("请先选择开户行")
                                return true
                            }

                            view.getDistrict().isNullOrBlank() -> {
                                view.showWarning("请先输入预留手机号")
                                return true
                            }

                            // The blank check above means the value is non-null here. A
                            // 10-character value such as "1380013800" stops at this length check
                            // before PhoneUtils is asked.
                            view.getDistrict()?.length != 11 -> {
                                view.showWarning("请先输入正确的预留手机号")
                                return true
                            }

                            // Runs only on 11-character values, so a wrong-length entry gets the
                            // length message instead of this one.
                            !PhoneUtils.isMobileNumber(view.getDistrict()) -> {
                                view.showWarning("手机号码格式错误")
                                return true
                            }

                            view.getBankName().isNullOrBlank() -> {
                                view.showWarning("请上传银行卡正面照 ")
                                return true
                            }
                        }
                    }

                    else -> {
                        when {
                            view.getBankBranch().isNullOrBlank() -> {
                                view.showWarning("请先输入账号姓名")
                                return true
                            }

                            view.getSettleAccount().isNullOrBlank() -> {
                                view.showWarning("请先输入账户证件编号")
                                return true
                            }

                            // Same order as the other list: blank check first, then the id-card
                            // format check on the same getter.
                            !RegexUtil.isIdCard(view.getSettleAccount()) -> {
                                view.showWarning("请先输入正确的账户证件编号")
                                return true
                            }

                            view.getStoreName().isNullOrBlank() -> {
                                view.showWarning("请先选择账户证件起始日期")
                                return true
                            }

                            view.getRegisterNo().isNullOrBlank() -> {
                                view.showWarning("请先选择账户证件结束日期")
                                return true
                            }

                            view.getProvince().isNullOrBlank() -> {
                                view.showWarning("请先输入结算卡号")
                                return true
                            }

                            view.getBankAccountNo().isNullOrBlank() -> {
                                view.showWarning("请先选择开户行")
                                return true
                            }

                            view.getAddress().isNullOrBlank() -> {
                                view.showWarning("请先选择开户地区")
                                return true
                            }

                            view.getCity().isNullOrBlank() -> {
                                view.showWarning("请先输入预留手机号")
                                return true
                            }

                            // The length must be exactly 11. After that, PhoneUtils.isMobileNumber
                            // gives the final format verdict on the same value.
                            view.getCity()?.length != 11 -> {
                                view.showWarning("请输入正确的预留手机号")
                                return true
                            }

                            !PhoneUtils.isMobileNumber(view.getCity()) -> {
                                view.showWarning("手机号码格式错误")
                                return true
                            }

                            view.getSettlementType().isNullOrBlank() -> {
                                view.showWarning("请上传银行卡正面照")
                                return true
                            }

                            view.getBankCardNo().isNullOrBlank() -> {
                                view.showWarning("请上传非法人授权书")
                                return true
                            }
                        }
                    }
                }
            }
        }
        // Reached when every check in the chosen list passes. An inner when that matches nothing
        // falls out of the outer when and lands here.
        return false
    }

    /**
     * Reads the whole file and returns its Base64 text. Any exception while opening, reading or
     * encoding is printed and turns into a null return, which submitApply turns into an
     * IOException.
     */
    fun encodeFileToBase64(path: File): String? {
        var inputFile: FileInputStream? = null
        var encodedFile: String? = null
        try {
            inputFile = FileInputStream(path)
            // The buffer is sized from available() and filled by this single read call.
            val buffer = ByteArray(inputFile.available())
            inputFile.read(buffer)
            // NO_WRAP makes Android's Base64 return the text without line breaks, so it can go
            // into a request parameter as one string.
            encodedFile = Base64.encodeToString(buffer, Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                inputFile?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Null unless the encode line finished without throwing.
        return encodedFile
    }
}
