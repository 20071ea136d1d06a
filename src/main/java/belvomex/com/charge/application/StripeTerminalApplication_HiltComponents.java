/*
 * Defines the Dagger component hierarchy that Hilt uses for this application, as nested abstract
 * classes and builder modules. SingletonC is the root and holds the app-wide modules, from
 * ApplicationContextModule through UseCasesModule, and it creates ActivityRetainedC and ServiceC.
 * ActivityRetainedC creates ActivityC and ViewModelC, ActivityC creates FragmentC and ViewC, and
 * FragmentC creates ViewWithFragmentC; each child sees every binding of its ancestors. A child is
 * created only through its Builder, which a builder module binds to the matching Hilt builder
 * interface. The injector interfaces each component implements fix which application, activity and
 * fragment classes it can inject.
 */
package belvomex.com.charge.application;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import belvomex.com.charge.ChargesViewModel_HiltModules;
import belvomex.com.charge.activities.MainActivity_GeneratedInjector;
import belvomex.com.charge.activities.SplashScreenActivity_GeneratedInjector;
import belvomex.com.charge.data.di.modules.NetworkModule;
import belvomex.com.charge.data.di.modules.RepositoriesModule;
import belvomex.com.charge.domain.di.modules.UseCasesModule;
import belvomex.com.charge.fragments.AddLocationFragment_GeneratedInjector;
import belvomex.com.charge.fragments.BalanceFragment_GeneratedInjector;
import belvomex.com.charge.fragments.ConnectCardReaderFragment_GeneratedInjector;
import belvomex.com.charge.fragments.PaymentFragment_GeneratedInjector;
import belvomex.com.charge.fragments.PreviousTransactionsFragment_GeneratedInjector;
import belvomex.com.charge.fragments.SelectStateFragment_GeneratedInjector;
import belvomex.com.charge.fragments.inventory.InventoryFragment_GeneratedInjector;
import belvomex.com.charge.fragments.settings.SettingsFragment_GeneratedInjector;
import belvomex.com.charge.fragments.subscriptions.SubscriptionConfirmationFragment_GeneratedInjector;
import belvomex.com.charge.ui.charging.fragments.ChargeFragment_GeneratedInjector;
import belvomex.com.charge.ui.charging.fragments.SelectCountryFragment_GeneratedInjector;
import belvomex.com.charge.ui.charging.fragments.SelectCurrencyFragment_GeneratedInjector;
import belvomex.com.charge.ui.charging.viewmodels.ChargeViewModel_HiltModules;
import belvomex.com.charge.ui.charging.viewmodels.SelectCurrencyViewModel_HiltModules;
import belvomex.com.charge.ui.customers.fragments.CustomerAddFragment_GeneratedInjector;
import belvomex.com.charge.ui.customers.viewmodels.CustomerViewModel_HiltModules;
import belvomex.com.charge.ui.di.analytics.AnalyticsModule;
import belvomex.com.charge.ui.di.ui_components.UiComponentsModule;
import belvomex.com.charge.ui.login.activities.LoginActivity_GeneratedInjector;
import belvomex.com.charge.ui.login.dialogs.ApprovedModeDialog_GeneratedInjector;
import belvomex.com.charge.ui.login.fragments.LoginFragment_GeneratedInjector;
import belvomex.com.charge.ui.login.viewmodels.LoginViewModel_HiltModules;
import belvomex.com.charge.ui.notifications.fragments.NotificationDetailsFragment_GeneratedInjector;
import belvomex.com.charge.ui.notifications.fragments.NotificationsFragment_GeneratedInjector;
import belvomex.com.charge.ui.notifications.view_models.NotificationsViewModel_HiltModules;
import belvomex.com.charge.ui.paymentrequest.fragments.PaymentRequestsFragment_GeneratedInjector;
import belvomex.com.charge.ui.paymentrequest.fragments.SendPaymentRequestFragment_GeneratedInjector;
import belvomex.com.charge.ui.paymentrequest.viewmodels.PaymentRequestViewModel_HiltModules;
import belvomex.com.charge.ui.subscriptions.fragments.PlansFragment_GeneratedInjector;
import belvomex.com.charge.ui.subscriptions.fragments.SubscriptionsFragment_GeneratedInjector;
import belvomex.com.charge.ui.subscriptions.viewmodels.PlansViewModel_HiltModules;
import belvomex.com.charge.ui.subscriptions.viewmodels.SubscriptionsViewModel_HiltModules;
import belvomex.com.charge.utils.coroutines.CoroutinesModule;

import javax.inject.Singleton;

public final class StripeTerminalApplication_HiltComponents {
  /**
   * The private constructor keeps this holder from being instantiated elsewhere; only its nested
   * types matter.
   */
  private StripeTerminalApplication_HiltComponents() {
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          AnalyticsModule.class,
          CoroutinesModule.class,
          NetworkModule.class,
          RepositoriesModule.class,
          UiComponentsModule.class,
          UseCasesModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements StripeTerminalApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Child of SingletonC that Hilt keeps across an activity's configuration changes. It carries the
   * KeyModule of each listed view model, so the set of keys naming the view models Hilt may create
   * is decided here. Each of the nine KeyModule entries is matched by a BindsModule entry for the
   * same view model in ViewModelC, and the two lists change together. ActivityCBuilderModule and
   * ViewModelCBuilderModule make ActivityC and ViewModelC its children, and the SavedStateHandle
   * module gives view models created under it access to saved state.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_SavedStateHandleModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          CustomerViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          NotificationsViewModel_HiltModules.KeyModule.class,
          PaymentRequestViewModel_HiltModules.KeyModule.class,
          PlansViewModel_HiltModules.KeyModule.class,
          ChargeViewModel_HiltModules.KeyModule.class,
          ChargesViewModel_HiltModules.KeyModule.class,
          SelectCurrencyViewModel_HiltModules.KeyModule.class,
          SubscriptionsViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Builder for this subcomponent; Hilt requests it as ActivityRetainedComponentBuilder, the
    // type ActivityRetainedCBuilderModule binds it to.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service-level child of SingletonC that adds no modules, so services see only the root's
   * bindings plus whatever its builder supplies.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Builder requested as ServiceComponentBuilder through ServiceCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Per-activity child of ActivityRetainedC. It implements the injectors for MainActivity,
   * SplashScreenActivity and LoginActivity, and these three are the only activity injectors on it.
   * FragmentCBuilderModule and ViewCBuilderModule make FragmentC and ViewC its children. The
   * DefaultViewModelFactories entry point and module supply the view-model factory that activities
   * use, which in turn reaches ViewModelC.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      MainActivity_GeneratedInjector,
      SplashScreenActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      GeneratedComponent {
    // Builder requested as ActivityComponentBuilder through ActivityCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Per-fragment child of ActivityC. The twenty-one fragment and dialog injector interfaces it
   * implements are its only fragment-level injection points, and ViewWithFragmentCBuilderModule
   * makes ViewWithFragmentC its single child. It declares no scoped modules of its own, so
   * fragments draw their bindings from ActivityC and its ancestors.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent,
      AddLocationFragment_GeneratedInjector,
      BalanceFragment_GeneratedInjector,
      ConnectCardReaderFragment_GeneratedInjector,
      PaymentFragment_GeneratedInjector,
      PreviousTransactionsFragment_GeneratedInjector,
      SelectStateFragment_GeneratedInjector,
      InventoryFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      SubscriptionConfirmationFragment_GeneratedInjector,
      ChargeFragment_GeneratedInjector,
      SelectCountryFragment_GeneratedInjector,
      SelectCurrencyFragment_GeneratedInjector,
      CustomerAddFragment_GeneratedInjector,
      ApprovedModeDialog_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      NotificationDetailsFragment_GeneratedInjector,
      NotificationsFragment_GeneratedInjector,
      PaymentRequestsFragment_GeneratedInjector,
      SendPaymentRequestFragment_GeneratedInjector,
      PlansFragment_GeneratedInjector,
      SubscriptionsFragment_GeneratedInjector {
    /**
     * Builder requested as FragmentComponentBuilder through FragmentCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          CustomerViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          NotificationsViewModel_HiltModules.BindsModule.class,
          PaymentRequestViewModel_HiltModules.BindsModule.class,
          PlansViewModel_HiltModules.BindsModule.class,
          ChargeViewModel_HiltModules.BindsModule.class,
          ChargesViewModel_HiltModules.BindsModule.class,
          SelectCurrencyViewModel_HiltModules.BindsModule.class,
          SubscriptionsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Builder requested as ViewModelComponentBuilder through ViewModelCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * View-level child of ActivityC with no modules, for views attached directly to an activity.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Builder requested as ViewComponentBuilder through ViewCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Builder requested as ViewWithFragmentComponentBuilder through
     * ViewWithFragmentCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Each builder module names one subcomponent, which lets the component that includes it create
   * that child, and binds the child's Builder to the Hilt builder interface. SingletonC includes
   * this one, making ActivityRetainedC its child.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Included by SingletonC, making ServiceC its child.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Included by ActivityRetainedC, making ActivityC its child.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Included by ActivityRetainedC, making ViewModelC its child.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Included by ActivityC, making FragmentC its child.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Included by ActivityC, making ViewC its child.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Included by FragmentC, making ViewWithFragmentC its child.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }
}
