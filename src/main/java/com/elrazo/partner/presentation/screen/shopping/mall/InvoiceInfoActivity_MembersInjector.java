/*
 * Dagger members injector for InvoiceInfoActivity. It asks the preferences provider and then the
 * presenter provider for values and writes them directly to the matching fields of the given
 * activity.
 */
package com.elrazo.partner.presentation.screen.shopping.mall;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceInfoActivity_MembersInjector implements MembersInjector<InvoiceInfoActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<InvoiceInfoPresenter> invoiceInfoPresenterProvider;

  public InvoiceInfoActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<InvoiceInfoPresenter> invoiceInfoPresenterProvider) {
    // These asserts take effect only when assertions are enabled; in a normal run null providers
    // are accepted and stored.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert invoiceInfoPresenterProvider != null;
    this.invoiceInfoPresenterProvider = invoiceInfoPresenterProvider;
  }

  public static MembersInjector<InvoiceInfoActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<InvoiceInfoPresenter> invoiceInfoPresenterProvider) {
    return new InvoiceInfoActivity_MembersInjector(preferencesProvider, invoiceInfoPresenterProvider);
  }

  @Override
  public void injectMembers(InvoiceInfoActivity instance) {
    // Injection into null is refused with NullPointerException before any dependency is resolved.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.invoiceInfoPresenter = invoiceInfoPresenterProvider.get();
  }
}
