/*
 * Dagger module that maps each repository and data source interface to its concrete class, so code
 * that receives one of them depends only on the interface. @Binds methods stay abstract and need
 * no body. Dagger must still be able to build each implementation itself, through an injectable
 * constructor or another binding. Changing which class serves an interface takes only an edit to
 * its line here.
 */
package belvomex.com.charge.data.di.modules

import dagger.Binds
import dagger.Module

import belvomex.com.charge.data.repositories.currencies.CurrenciesRepository
import belvomex.com.charge.data.repositories.currencies.interfaces.ICurrenciesRepository
import belvomex.com.charge.data.repositories.customers.CustomersRepository
import belvomex.com.charge.data.repositories.customers.interfaces.ICustomersRepository
import belvomex.com.charge.data.repositories.invoice.InvoiceRepository
import belvomex.com.charge.data.repositories.invoice.interfaces.IInvoiceRepository
import belvomex.com.charge.data.repositories.notifications.NotificationsRemoteDataSource
import belvomex.com.charge.data.repositories.notifications.NotificationsRepositoryImpl
import belvomex.com.charge.data.repositories.notifications.interfaces.NotificationsDataSource
import belvomex.com.charge.data.repositories.notifications.interfaces.NotificationsRepository
import belvomex.com.charge.data.repositories.subscriptions.SubscriptionsRepository
import belvomex.com.charge.data.repositories.subscriptions.interfaces.ISubscriptionsRepository

@Module
abstract class RepositoriesModule {

    @Binds
    abstract fun bindsCustomerRepository(repository: CustomersRepository): ICustomersRepository

    @Binds
    abstract fun bindsInvoiceRepository(repository: InvoiceRepository): IInvoiceRepository

    @Binds
    abstract fun bindsCurrencyRepository(repository: CurrenciesRepository): ICurrenciesRepository

    @Binds
    abstract fun bindsSubscriptionsRepository(repository: SubscriptionsRepository): ISubscriptionsRepository

    @Binds
    abstract fun bindsNotificationsRepository(repository: NotificationsRepositoryImpl): NotificationsRepository

    /**
     * Anything that asks for NotificationsDataSource receives NotificationsRemoteDataSource,
     * because no other source is bound for that interface here.
     */
    @Binds
    abstract fun bindsNotificationsRemoteDataSource(dataSource: NotificationsRemoteDataSource): NotificationsDataSource
}
