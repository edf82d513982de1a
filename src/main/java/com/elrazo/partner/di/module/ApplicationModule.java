package com.elrazo.partner.di.module;

import com.elrazo.partner.data.mapper.Mapper;
import com.elrazo.partner.presentation.application.PartnerApplication;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {

    private final PartnerApplication application;

    public ApplicationModule(PartnerApplication application) {
        this.application = application;
    }

    /**
     * Singleton scope: the whole application component shares this one application instance.
     */
    @Provides
    @Singleton
    PartnerApplication provideApplication() {
        return application;
    }

    /**
     * One Mapper is shared by every consumer, so it must not hold per-caller state.
     */
    @Provides
    @Singleton
    Mapper provideMapper() {
        return new Mapper();
    }
}
