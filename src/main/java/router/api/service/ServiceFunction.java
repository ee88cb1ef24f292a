package router.api.service;

/** The service key that the tab services are filed under in their @Service annotation. */
public interface ServiceFunction {
}
