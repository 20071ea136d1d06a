/*
 * Tells Dagger which concrete class to supply whenever a domain-layer use case interface is
 * requested. Each @Binds method only aliases the implementation's existing binding, so every
 * implementation class must itself be constructible by Dagger, for example through an @Inject
 * constructor. Because the module is abstract and holds only @Binds methods, Dagger never
 * instantiates it. No scope annotations appear here, so any scoping comes from the implementation
 * classes themselves.
 */
package belvomex.com.charge.domain.di.modules

import dagger.Binds
import dagger.Module
import belvomex.com.charge.domain.usecases.currencies.GetCurrencies
import belvomex.com.charge.domain.usecases.currencies.GetMinimumCurrency
import belvomex.com.charge.domain.usecases.currencies.interfaces.IGetCurrencies
import belvomex.com.charge.domain.usecases.currencies.interfaces.IGetMinimumCurrency
import belvomex.com.charge.domain.usecases.customers.AddCustomer
import belvomex.com.charge.domain.usecases.customers.GetCustomers
import belvomex.com.charge.domain.usecases.customers.GetSetupIntent
import belvomex.com.charge.domain.usecases.customers.interfaces.IAddCustomer
import belvomex.com.charge.domain.usecases.customers.interfaces.IGetCustomers
import belvomex.com.charge.domain.usecases.customers.interfaces.IGetSetupIntent
import belvomex.com.charge.domain.usecases.login.EnableApprovalMode
import belvomex.com.charge.domain.usecases.login.interfaces.IEnableApprovalMode
import belvomex.com.charge.domain.usecases.notifications.GetAllUserNotificationsImpl
import belvomex.com.charge.domain.usecases.notifications.MarkNotificationAsReadImpl
import belvomex.com.charge.domain.usecases.notifications.interfaces.GetAllUserNotifications
import belvomex.com.charge.domain.usecases.notifications.interfaces.MarkNotificationAsRead
import belvomex.com.charge.domain.usecases.payment_request.invoices.GetInvoices
import belvomex.com.charge.domain.usecases.payment_request.invoices.interfaces.IGetInvoices
import belvomex.com.charge.domain.usecases.subscriptions.GetPlans
import belvomex.com.charge.domain.usecases.subscriptions.GetSubscriptions
import belvomex.com.charge.domain.usecases.subscriptions.interfaces.IGetPlans
import belvomex.com.charge.domain.usecases.subscriptions.interfaces.IGetSubscriptions

/*
    This module file provides the different use cases needed in the domain layer.
    Each abstract fun binds a use case interface to its implementation.
 */

@Module
abstract class UseCasesModule {

    @Binds
    abstract fun bindsEnableApprovalMode(useCase: EnableApprovalMode): IEnableApprovalMode

    @Binds
    abstract fun bindsGetPlansUseCase(useCase: GetPlans): IGetPlans

    @Binds
    abstract fun bindsGetSubscriptionsUseCase(useCase: GetSubscriptions): IGetSubscriptions

    @Binds
    abstract fun bindsGetCurrencies(useCase: GetCurrencies): IGetCurrencies

    /**
     * Dagger ignores method names and matches bindings by return type only.
     */
    @Binds
    abstract fun bindsGetCurrencyMinimum(useCase: GetMinimumCurrency): IGetMinimumCurrency

    @Binds
    abstract fun bindsGetCustomerUseCase(useCase: GetCustomers): IGetCustomers

    @Binds
    abstract fun bindsGetSetupIntent(useCase: GetSetupIntent): IGetSetupIntent

    @Binds
    abstract fun bindsAddCustomerUseCase(useCase: AddCustomer): IAddCustomer

    @Binds
    abstract fun bindsGetAllNotificationsUseCase(useCase: GetAllUserNotificationsImpl): GetAllUserNotifications

    @Binds
    abstract fun bindsMarkNotificationAsRead(useCase: MarkNotificationAsReadImpl): MarkNotificationAsRead

    /**
     * A second binding for IGetInvoices in any module of the same component would cause a
     * duplicate-binding error.
     */
    @Binds
    abstract fun bindsInvoicesUseCase(useCase: GetInvoices): IGetInvoices

}
