/*
 * Forwards shopping, order, coupon, cart and delivery requests to PartDataRepository and screens
 * each emitted response by its result code. The terminal info and purchase calls accept only
 * "00000000". Every other method also lets "20020080" through, so their subscribers can receive a
 * response with either code and must read it themselves to tell the two apart. Any other code is
 * thrown as an ApiException holding the server code and message, which ends the Flowable with
 * onError and drops that response.
 */
package com.elrazo.partner.domain.interactor;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.repository.PartDataRepository;
import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.data.response.CouponCodeVldListResponse;
import com.elrazo.partner.data.response.DeliveryAddressResponse;
import com.elrazo.partner.data.response.JoinShopCarResponse;
import com.elrazo.partner.data.response.LogisticResponse;
import com.elrazo.partner.data.response.OrderDetailResponse;
import com.elrazo.partner.data.response.OrderPayChkResponse;
import com.elrazo.partner.data.response.ShopCarQueryResponse;
import com.elrazo.partner.data.response.TermPurchResponse;
import com.elrazo.partner.data.response.TerminalResponse;
import com.elrazo.partner.domain.exception.ApiException;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import javax.inject.Inject;

public class ShoppingInteractor {

    private PartDataRepository partDataRepository;
    private Preferences preferences;

    /**
     * The repository and preferences arrive by injection and are not null-checked.
     */
    @Inject
    public ShoppingInteractor(PartDataRepository partDataRepository, Preferences preferences) {
        this.partDataRepository = partDataRepository;
        this.preferences = preferences;
    }

    /**
     * This check is strict: only "00000000" passes, so unlike the order and cart methods below, a
     * "20020080" response fails with ApiException here.
     */
    public Flowable<TerminalResponse> getTerminalInfo(HashMap<String, String> data) {
        return partDataRepository.getTerminalInfo(data).doOnNext(new Consumer<TerminalResponse>() {
            @Override
            public void accept(TerminalResponse response) throws Exception {
                if(!"00000000".equals(response.getMessage().getResCode())) {
                    throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
                }
            }
        });
    }

    /**
     * Also strict, so the purchase response reaches onNext only with the single accepted code.
     */
    public Flowable<TermPurchResponse> getTermPurch(HashMap<String, String> data) {
        return partDataRepository.getTermPurch(data).doOnNext(new Consumer<TermPurchResponse>() {
            @Override
            public void accept(TermPurchResponse response) throws Exception {
                if(!"00000000".equals(response.getMessage().getResCode())) {
                    throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
                }
            }
        });
    }


    /**
     * Reads addresses through the repository's getDeliveryAddress, the same call and check as
     * getDeliveryAddress further down.
     */
    public Flowable<DeliveryAddressResponse> getShoppingAddress(HashMap<String, String > data) {
        return partDataRepository.getDeliveryAddress(data).doOnNext(new Consumer<DeliveryAddressResponse>() {
            @Override
            public void accept(DeliveryAddressResponse response) throws Exception {
                // For resCode "20020080" the first test is true but the second is false, so
                // nothing is thrown and the response is emitted. For "99999999" both tests are
                // true and ApiException("99999999", resMsg) is thrown.
                if(!"00000000".equals(response.getMessage().getResCode()) &&
                        !"20020080".equals(response.getMessage().getResCode())) {
                    throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
                }
            }
        });
    }

    /**
     * A null resCode fails both equals tests, so it raises ApiException with a null code.
     */
    public Flowable<LogisticResponse> getLogistic(HashMap<String, String > data) {
        return partDataRepository.getLogistic(data).doOnNext(new Consumer<LogisticResponse>() {
            @Override
            public void accept(LogisticResponse response) throws Exception {
                if(!"00000000".equals(response.getMessage().getResCode()) &&
                        !"20020080".equals(response.getMessage().getResCode())) {
                    throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
                }
            }
        });
    }

    /**
     * getAlipay yields a BaseResponse, and only its message code decides whether the item is
     * passed on or turned into an error.
     */
    public Flowable<BaseResponse> getAlipay(HashMap<String, String > data) {
        return partDataRepository.getAlipay(data).doOnNext(new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) throws Exception {
                if(!"00000000".equals(response.getMessage().getResCode()) &&
                        !"20020080".equals(response.getMessage().getResCode())) {
                    throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
                }
            }
        });
    }

    /**
     * Delegates to the repository's orderPayChk, whose name differs from this method's, and
     * applies the two-code rule.
     */
    public Flowable<OrderPayChkResponse> getOrderChk(HashMap<String, String> data) {
        return partDataRepository.orderPayChk(data).doOnNext(new Consumer<OrderPayChkResponse>() {
            @Override
            public void accept(OrderPayChkResponse response) throws Exception {
                if(!"00000000".equals(response.getMessage().getResCode()) &&
                        !"20020080".equals(response.getMessage().getResCode())) {
                    throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
                }
            }
        });
    }

    /**
     * Order details pass when the code is either accepted value. A missing message object throws
     * NullPointerException inside doOnNext, and RxJava also routes that to onError.
     */
    public Flowable<OrderDetailResponse> getOrderDetail(HashMap<String, String> data) {
        return partDataRepository.getOrderDetail(data).doOnNext(new Consumer<OrderDetailResponse>() {
            @Override
            public void accept(OrderDetailResponse response) throws Exception {
                if(!"00000000".equals(response.getMessage().getResCode()) &&
                        !"20020080".equals(response.getMessage().getResCode())) {
                    throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
                }
            }
        });
    }

    /**
     * If the repository emits more than one coupon response, each is screened, and the first
     * rejected one cancels the upstream.
     */
    public Flowable<CouponCodeVldListResponse> CouponCodeVldList(HashMap<String, String> data) {
        return partDataRepository.CouponCodeVldList(data).doOnNext(new Consumer<CouponCodeVldListResponse>() {
            @Override
            public void accept(CouponCodeVldListResponse response) throws Exception {
                if(!"00000000".equals(response.getMessage().getResCode()) &&
                        !"20020080".equals(response.getMessage().getResCode())) {
                    throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
                }
            }
        });
    }


    /**
     * Freeze and unfreeze are separate requests with the same screening. Nothing in this class
     * ties them together, so callers choose their order.
     */
    public Flowable<BaseResponse> CouponCodeFreeze(HashMap<String, String> data) {
        return partDataRepository.CouponCodeFreeze(data).doOnNext(new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) throws Exception {
                if(!"00000000".equals(response.getMessage().getResCode()) &&
                        !"20020080".equals(response.getMessage().getResCode())) {
                    throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
                }
            }
        });
    }

    /**
     * Mirrors CouponCodeFreeze but calls the repository's CouponCodeUnfreeze.
     */
    public Flowable<BaseResponse> CouponCodeUnfreeze(HashMap<String, String> data) {
        return partDataRepository.CouponCodeUnfreeze(data).doOnNext(new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) throws Exception {
                if(!"00000000".equals(response.getMessage().getResCode()) &&
                        !"20020080".equals(response.getMessage().getResCode())) {
                    throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
                }
            }
        });
    }

    /**
     * The repository call happens when this method runs. The check happens only for items emitted
     * after subscription.
     */
    public Flowable<ShopCarQueryResponse> ShopCarQuery(HashMap<String, String> data) {
        return partDataRepository.ShopCarQuery(data).doOnNext(new Consumer<ShopCarQueryResponse>() {
            @Override
            public void accept(ShopCarQueryResponse response) throws Exception {
                if(!"00000000".equals(response.getMessage().getResCode()) &&
                        !"20020080".equals(response.getMessage().getResCode())) {
                    throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
                }
            }
        });
    }

    /**
     * Wraps JoinShopCar and passes on the response for either accepted code.
     */
    public Flowable<JoinShopCarResponse> JoinShopCar(HashMap<String, String> data) {
        return partDataRepository.JoinShopCar(data).doOnNext(new Consumer<JoinShopCarResponse>() {
            @Override
            public void accept(JoinShopCarResponse response) throws Exception {
                if(!"00000000".equals(response.getMessage().getResCode()) &&
                        !"20020080".equals(response.getMessage().getResCode())) {
                    throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
                }
            }
        });
    }

    /**
     * RemoveShopCar is typed to emit ShopCarQueryResponse, the same response type that
     * ShopCarQuery uses.
     */
    public Flowable<ShopCarQueryResponse> RemoveShopCar(HashMap<String, String> data) {
        return partDataRepository.RemoveShopCar(data).doOnNext(new Consumer<ShopCarQueryResponse>() {
            @Override
            public void accept(ShopCarQueryResponse response) throws Exception {
                if(!"00000000".equals(response.getMessage().getResCode()) &&
                        !"20020080".equals(response.getMessage().getResCode())) {
                    throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
                }
            }
        });
    }

    /**
     * Uses the same repository call and screening as getShoppingAddress, so the two methods behave
     * alike for the same map.
     */
    public Flowable<DeliveryAddressResponse> getDeliveryAddress(HashMap<String, String> data) {
        return partDataRepository.getDeliveryAddress(data).doOnNext(new Consumer<DeliveryAddressResponse>() {
            @Override
            public void accept(DeliveryAddressResponse response) throws Exception {
                if(!"00000000".equals(response.getMessage().getResCode()) &&
                        !"20020080".equals(response.getMessage().getResCode())) {
                    throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
                }
            }
        });
    }


    /**
     * Wraps TermExpressAddrModify with the two-code rule. The subscriber receives the BaseResponse
     * for either accepted code.
     */
    public Flowable<BaseResponse> TermExpressAddrModify(HashMap<String, String> data) {
        return partDataRepository.TermExpressAddrModify(data).doOnNext(new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) throws Exception {
                if(!"00000000".equals(response.getMessage().getResCode()) &&
                        !"20020080".equals(response.getMessage().getResCode())) {
                    throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
                }
            }
        });
    }
}
