package com.elrazo.partner.view.partner.fragment.partner2

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.DevelopOfficeDetailResponse
import com.elrazo.partner.model.data.statistical.AllStatisticsResponse
import com.elrazo.partner.utils.SPUtils
import java.util.concurrent.ConcurrentHashMap

class Partner2Presenter : BasePresenter<Partner2Contract.View>(), Partner2Contract.Presenter {

    /**
     * Holds the mine flag of the reply being handled. Each loadOfficeList or loadTeamCount call
     * keeps its own flag with its reply in mineOfReply, so overlapping requests are routed right.
     */
    var mineMode: Boolean = false
    private val mineOfReply = ConcurrentHashMap<BaseResponse<*>, Boolean>()

    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is AllStatisticsResponse -> {
                // With null data, neither a result nor an error callback runs.
                response.data?.run {
                    // Code "0000" means success; any other code goes to the error callback with
                    // msg.
                    if (code == "0000") {
                        view?.showStatistics(this)
                    } else {
                        view?.showStatisticsError(this.msg)
                    }

                }
            }
            is DevelopOfficeDetailResponse -> {
                mineMode = mineOfReply.remove(response) == true
                response.data?.run {
                    if (code == "0000") {
                        if (mineMode) {
                            view?.showMinePartnerCount(this)
                        } else {
                            view?.showTeamPartnerCount(this)
                        }
                    } else {
                        if (mineMode) {
                            view?.showMinePartnerError(this.msg)
                        } else {
                            view?.showPartnerError(this.msg)
                        }
                    }
                }
            }
        }

    }

    override fun loadTeamCount(mine: Boolean) {
        val params = getParams()
        params["timeType"] = "0"
        // Needs an attached view, because the !! throws when view is null. The reply keeps
        // this call's mine flag so it goes to the matching callback.
        request(repository.developOfficeDetail(view?.addSignedParams(params)!!).doOnNext { mineOfReply[it] = mine }, mine)
    }

    override fun loadOfficeList(mine: Boolean) {
        val params = getParams()
        params["timeType"] = "0"
        // Only the first page of 10 is asked for; the screen reads just totalCount.
        params["pageIndex"] = "1"
        params["pageSize"] = "10"
        params["officeBusStatus"] = "0"
        val type = SPUtils.getString("LOGIN_TYPE")
        // For LOGIN_TYPE "1", developType is "2" and queryOfficeType is "0" for mine or "1" for
        // team. For other types, developType is "1" for mine or "2" for team.
        if (type == "1") {
            if (mine) {
                params["developType"] = "2"
                params["queryOfficeType"] = "0"
            } else {
                if (mine.not()) {//查询团队伙伴
                    params["developType"] = "2"
                    params["queryOfficeType"] = "1"
                }
            }

        } else {
            if (mine) {
                params["developType"] = "1"
            } else {
                if (mine.not()) {
                    params["developType"] = "2"

                }
            }
        }
        // The reply keeps this call's mine flag so it goes to the matching callback.
        request(repository.developOfficeDetail(view?.addSignedParams(params)!!).doOnNext { mineOfReply[it] = mine }, false)
    }
}
