/*
 * Offers a single lookup that forwards its map to the repository's getSharedType. Any response
 * whose result code is not "00000000" becomes an ApiException, raised through the Flowable's
 * onError.
 */
package com.elrazo.partner.domain.interactor;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.repository.PartDataRepository;
import com.elrazo.partner.data.response.SharedTypeResponse;
import com.elrazo.partner.domain.exception.ApiException;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import javax.inject.Inject;

public class SettingInteractor {

    private PartDataRepository partDataRepository;
    private Preferences preferences;

    @Inject
    public SettingInteractor(PartDataRepository partDataRepository, Preferences preferences) {
        this.partDataRepository = partDataRepository;
        // The preferences reference is kept alongside the repository. The method below reads only
        // the repository.
        this.preferences = preferences;
    }

    public Flowable<SharedTypeResponse> getSharedType(HashMap<String, String> data) {
        return partDataRepository.getSharedType(data).doOnNext(new Consumer<SharedTypeResponse>() {
            @Override
            public void accept(SharedTypeResponse response) throws Exception {
                // This is the same strict check as SocialInteractor.getSharedType, so both classes
                // behave alike for the same map.
                if(!"00000000".equals(response.getMessage().getResCode())) {
                    throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
                }
            }
        });
    }

}
