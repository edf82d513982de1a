/*
 * Fills the preferences and presenter fields of a TaskCenterActivity from providers kept since
 * construction. create is a static shortcut, and each injectMembers call fetches a value from both
 * providers.
 */
package com.elrazo.partner.presentation.screen.social.task;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskCenterActivity_MembersInjector implements MembersInjector<TaskCenterActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<TaskCenterPresenter> taskCenterPresenterProvider;

  public TaskCenterActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<TaskCenterPresenter> taskCenterPresenterProvider) {
    // Active only with assertions enabled; otherwise a null provider fails once injectMembers
    // calls get.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert taskCenterPresenterProvider != null;
    this.taskCenterPresenterProvider = taskCenterPresenterProvider;
  }

  public static MembersInjector<TaskCenterActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<TaskCenterPresenter> taskCenterPresenterProvider) {
    return new TaskCenterActivity_MembersInjector(preferencesProvider, taskCenterPresenterProvider);
  }

  @Override
  public void injectMembers(TaskCenterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Preferences is assigned before the presenter, each from its own provider.
    instance.preferences = preferencesProvider.get();
    instance.taskCenterPresenter = taskCenterPresenterProvider.get();
  }
}
