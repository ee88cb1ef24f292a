// Stands in for the analytics SDK's bridge (`lib.sdk.bridge.impl`): the event listener, report
// provider and interceptor that SdkInitializer hands the SDK and the app core; the app calls no
// member of them.
package lib.sdk.bridge.impl

class AppEventListener

class ReportProviderImpl

class AnalyticsInterceptor
