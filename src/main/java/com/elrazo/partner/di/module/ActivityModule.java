/*
 * Dagger module that holds the one activity it was built with and, from it, provides that
 * activity, a LayoutInflater and the support FragmentManager, each bound once per activity-scoped
 * component.
 */
package com.elrazo.partner.di.module;

import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;

import com.elrazo.partner.di.scope.PerActivity;

import dagger.Provides;

@dagger.Module
public class ActivityModule {

    AppCompatActivity activity;

    public ActivityModule(AppCompatActivity activity) {
        this.activity = activity;
    }

    @PerActivity
    @Provides
    public AppCompatActivity provideActivity() {
        return activity;
    }

    @PerActivity
    @Provides
    public LayoutInflater provideLayoutInflater() {
        return LayoutInflater.from(activity);
    }

    @PerActivity
    @Provides
    public FragmentManager provideFragmentManager() {
        // The support fragment manager is returned, matching the androidx FragmentManager type
        // this method declares.
        return activity.getSupportFragmentManager();
    }
}
