/*
 * Dagger qualifier annotation that tells apart bindings of the same type, kept in class files.
 */
package belvomex.com.charge.data.di.modules

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApiStripeService
