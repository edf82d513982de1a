/*
 * Dagger factory for InvoiceInfoPresenter. Each get() resolves the shopping interactor and then
 * preferences from their providers and builds a new presenter from them. It then passes that
 * presenter through the members injector and returns the result.
 */
package com.elrazo.partner.presentation.screen.shopping.mall;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.ShoppingInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InvoiceInfoPresenter_Factory implements Factory<InvoiceInfoPresenter> {
  private final MembersInjector<InvoiceInfoPresenter> invoiceInfoPresenterMembersInjector;

  private final Provider<ShoppingInteractor> shoppingInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  public InvoiceInfoPresenter_Factory(
      MembersInjector<InvoiceInfoPresenter> invoiceInfoPresenterMembersInjector,
      Provider<ShoppingInteractor> shoppingInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    // These asserts apply only when assertions are enabled; otherwise the three arguments are
    // stored without a null check.
    assert invoiceInfoPresenterMembersInjector != null;
    this.invoiceInfoPresenterMembersInjector = invoiceInfoPresenterMembersInjector;
    assert shoppingInteractorProvider != null;
    this.shoppingInteractorProvider = shoppingInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public InvoiceInfoPresenter get() {
    // Arguments are resolved before members injection, so if a provider throws, nothing is built
    // or injected. The helper returns the same instance it injected.
    return MembersInjectors.injectMembers(
        invoiceInfoPresenterMembersInjector, new InvoiceInfoPresenter(shoppingInteractorProvider.get(), preferencesProvider.get()));
  }

  public static Factory<InvoiceInfoPresenter> create(
      MembersInjector<InvoiceInfoPresenter> invoiceInfoPresenterMembersInjector,
      Provider<ShoppingInteractor> shoppingInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    return new InvoiceInfoPresenter_Factory(invoiceInfoPresenterMembersInjector, shoppingInteractorProvider, preferencesProvider);
  }
}
