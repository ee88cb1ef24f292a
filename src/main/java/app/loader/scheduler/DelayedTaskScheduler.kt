package app.loader.scheduler

/** The index that KeyedCache keeps beside its queues; its callers use none of its members. */
class DelayedTaskScheduler
