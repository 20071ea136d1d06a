/*
 * Binds the concrete analytics and review services to their interfaces, so injections of either
 * interface share one instance per Singleton component.
 */
package belvomex.com.charge.ui.di.analytics

import dagger.Binds
import dagger.Module
import belvomex.com.charge.ui.di.analytics.interfaces.IAnalyticService
import belvomex.com.charge.ui.di.analytics.interfaces.IReviewService
import javax.inject.Singleton

@Module
abstract class AnalyticsModule {

    @Binds
    @Singleton
    abstract fun bindAnalyticsService(service: AnalyticsService): IAnalyticService

    @Binds
    @Singleton
    abstract fun bindReviewService(service: ReviewService): IReviewService
}
