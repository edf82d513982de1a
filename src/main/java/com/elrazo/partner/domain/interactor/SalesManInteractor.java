/*
 * Wraps the terminal, account and merchant calls of PartDataRepository so that each returned
 * Flowable fails when the server answers with any result code other than "00000000". Every method
 * passes its map unchanged to one repository method and adds a doOnNext check. A response with
 * another code becomes an ApiException carrying that code and message, and RxJava delivers it to
 * the subscriber as onError in place of the item. The repository and preferences are set once by
 * injection and not reassigned.
 */
package com.elrazo.partner.domain.interactor;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.repository.PartDataRepository;
import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.data.response.BindTerminalResponse;
import com.elrazo.partner.data.response.QueryTerminalResponse;
import com.elrazo.partner.data.response.RegionCodeResponse;
import com.elrazo.partner.data.response.SetlAccountResponse;
import com.elrazo.partner.data.response.TermOneInfoResponse;
import com.elrazo.partner.data.response.UnBindTerminalResponse;
import com.elrazo.partner.domain.exception.ApiException;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import javax.inject.Inject;

public class SalesManInteractor {

    private PartDataRepository partDataRepository;
    private Preferences preferences;

    /**
     * There is no null check here, so a null repository shows up as NullPointerException on the
     * first method call.
     */
    @Inject
    public SalesManInteractor(PartDataRepository partDataRepository, Preferences preferences) {
        this.partDataRepository = partDataRepository;
        this.preferences = preferences;
    }


    /**
     * The repository's bindTerminal runs as soon as this method is called. The code check runs
     * later, for each item the returned Flowable emits after subscription.
     */
    public Flowable<BindTerminalResponse> bindTerminal(HashMap<String, String> data) {
        return partDataRepository.bindTerminal(data).doOnNext(new Consumer<BindTerminalResponse>() {
            @Override
            public void accept(BindTerminalResponse response) throws Exception {
                // Calling equals on the literal handles a null resCode: it counts as a mismatch
                // and throws ApiException with a null code. A null message object throws
                // NullPointerException instead. Both end the stream through onError.
                if(!"00000000".equals(response.getMessage().getResCode())) {
                    throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
                }
            }
        });
    }


    /**
     * Only the result code from the BaseResponse message is inspected. The body passes on
     * untouched when that code matches.
     */
    public Flowable<BaseResponse> SetupTxPwd(HashMap<String, String> data) {
        return partDataRepository.SetupTxPwd(data).doOnNext(new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) throws Exception {
                if(!"00000000".equals(response.getMessage().getResCode())) {
                    throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
                }
            }
        });
    }

    /**
     * Example: a response with resCode "00000001" never reaches onNext. The subscriber gets
     * onError with ApiException("00000001", resMsg), and the upstream is cancelled.
     */
    public Flowable<QueryTerminalResponse> queryTerminal(HashMap<String, String> data) {
        return partDataRepository.queryTerminal(data).doOnNext(new Consumer<QueryTerminalResponse>() {
            @Override
            public void accept(QueryTerminalResponse response) throws Exception {
                if(!"00000000".equals(response.getMessage().getResCode())) {
                    throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
                }
            }
        });
    }

    /**
     * If the repository emits several region responses, each one is checked, and the first
     * mismatch ends the stream.
     */
    public Flowable<RegionCodeResponse> getAddress(HashMap<String, String> data) {
        return partDataRepository.getAddress(data).doOnNext(new Consumer<RegionCodeResponse>() {
            @Override
            public void accept(RegionCodeResponse response) throws Exception {
                if(!"00000000".equals(response.getMessage().getResCode())) {
                    throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
                }
            }
        });
    }

    /**
     * Forwards the map to SetlAccount and lets a response through only with the accepted code.
     */
    public Flowable<SetlAccountResponse> SetlAccount(HashMap<String, String> data) {
        return partDataRepository.SetlAccount(data).doOnNext(new Consumer<SetlAccountResponse>() {
            @Override
            public void accept(SetlAccountResponse response) throws Exception {
                if(!"00000000".equals(response.getMessage().getResCode())) {
                    throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
                }
            }
        });
    }

    /**
     * Delegates to the repository's unBindTerminal even though this method's name starts with get.
     */
    public Flowable<UnBindTerminalResponse> getUnbindTerminal(HashMap<String, String> data) {
        return partDataRepository.unBindTerminal(data).doOnNext(new Consumer<UnBindTerminalResponse>() {
            @Override
            public void accept(UnBindTerminalResponse response) throws Exception {
                if(!"00000000".equals(response.getMessage().getResCode())) {
                    throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
                }
            }
        });
    }


    /**
     * The caller receives the BaseResponse from MchtArchUpd only when its code matches.
     */
    public Flowable<BaseResponse> MchtArchUpd(HashMap<String, String> data) {
        return partDataRepository.MchtArchUpd(data).doOnNext(new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) throws Exception {
                if(!"00000000".equals(response.getMessage().getResCode())) {
                    throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
                }
            }
        });
    }


    /**
     * Applies the same single-code check to MchtSetlAccountUpd.
     */
    public Flowable<BaseResponse> MchtSetlAccountUpd(HashMap<String, String> data) {
        return partDataRepository.MchtSetlAccountUpd(data).doOnNext(new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) throws Exception {
                if(!"00000000".equals(response.getMessage().getResCode())) {
                    throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
                }
            }
        });
    }

    /**
     * Uses the same repository method and check as bindTerminal, so both methods give equivalent
     * Flowables for the same map.
     */
    public Flowable<BindTerminalResponse> TermBind(HashMap<String, String> data) {
        return partDataRepository.bindTerminal(data).doOnNext(new Consumer<BindTerminalResponse>() {
            @Override
            public void accept(BindTerminalResponse response) throws Exception {
                if(!"00000000".equals(response.getMessage().getResCode())) {
                    throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
                }
            }
        });
    }

    /**
     * Wraps TermOneInfo with the single-code check.
     */
    public Flowable<TermOneInfoResponse> TermOneInfo(HashMap<String, String> data) {
        return partDataRepository.TermOneInfo(data).doOnNext(new Consumer<TermOneInfoResponse>() {
            @Override
            public void accept(TermOneInfoResponse response) throws Exception {
                if(!"00000000".equals(response.getMessage().getResCode())) {
                    throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
                }
            }
        });
    }
}
