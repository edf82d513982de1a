/*
 * Declares the root @Singleton Dagger component built from ApplicationModule and ApiModule; its
 * plus method is the factory for child ActivityComponent instances.
 */
package com.elrazo.partner.di.component;

import com.elrazo.partner.di.module.ActivityModule;
import com.elrazo.partner.di.module.ApiModule;
import com.elrazo.partner.di.module.ApplicationModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                ApplicationModule.class,
                ApiModule.class
        }
)
public interface ApplicationComponent {
    ActivityComponent plus(ActivityModule activityModule);
}
