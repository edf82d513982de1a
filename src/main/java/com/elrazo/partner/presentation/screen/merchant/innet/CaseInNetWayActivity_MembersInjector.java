/*
 * Dagger members injector for CaseInNetWayActivity. It sets the activity's preferences and
 * caseInNetWayPresenter fields from their providers, and it rejects a null instance.
 */
package com.elrazo.partner.presentation.screen.merchant.innet;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * MembersInjector for {@link CaseInNetWayActivity}.
 *
 */
public final class CaseInNetWayActivity_MembersInjector implements MembersInjector<CaseInNetWayActivity> {
  private final Provider<Preferences> preferencesProvider;
  private final Provider<CaseInNetWayPresenter> caseInNetWayPresenterProvider;

  public CaseInNetWayActivity_MembersInjector(Provider<Preferences> preferencesProvider, Provider<CaseInNetWayPresenter> caseInNetWayPresenterProvider) {  
       
    // These asserts run only when JVM assertions are on.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;  
    assert caseInNetWayPresenterProvider != null;
    this.caseInNetWayPresenterProvider = caseInNetWayPresenterProvider;  
  }

  public static MembersInjector<CaseInNetWayActivity> create(Provider<Preferences> preferencesProvider, Provider<CaseInNetWayPresenter> caseInNetWayPresenterProvider) {
    return new CaseInNetWayActivity_MembersInjector(preferencesProvider, caseInNetWayPresenterProvider);
  }

  @Override
  public void injectMembers(CaseInNetWayActivity instance) {  
    // Injection fails at once on a null target instead of failing later on a field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // preferences is filled along with the presenter, which the activity's click handlers need
    // when they save innettype.
    instance.preferences = preferencesProvider.get();
    instance.caseInNetWayPresenter = caseInNetWayPresenterProvider.get();
  }

  /**
   * Sets only the presenter field and leaves preferences unchanged.
   */
  public static void injectCaseInNetWayPresenter(CaseInNetWayActivity instance, Provider<CaseInNetWayPresenter> caseInNetWayPresenterProvider) {
    instance.caseInNetWayPresenter = caseInNetWayPresenterProvider.get();
  }
}
