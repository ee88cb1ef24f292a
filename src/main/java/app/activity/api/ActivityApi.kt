package app.activity.api

/** The session service's Retrofit interface (RemoteServiceImpl.RetrofitProvider); the app calls none of its requests. */
interface ActivityApi
