/*
 * Dagger module that provides the MyApp instance it was built with and a Mapper, both bound as
 * singletons.
 */
package com.elrazo.partner.di.module;

import com.elrazo.partner.data.mapper.Mapper;
import com.elrazo.partner.appl.MyApp;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {

    private final MyApp application;

    public ApplicationModule(MyApp application) {
        this.application = application;
    }

    @Provides
    @Singleton
    MyApp provideApplication() {
        return application;
    }

    @Provides
    @Singleton
    Mapper provideMapper() {
        // A new Mapper is constructed on each call.
        return new Mapper();
    }
}
