/*
 * Qualifier choosing which injected dispatcher binding a consumer receives.
 */
package belvomex.com.charge.utils

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MainDispatcher
