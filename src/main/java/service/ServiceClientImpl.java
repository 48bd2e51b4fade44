package service;

/**
 * The app info screens' interactor (app/di4's AppModule builds it): the screens load their text
 * through the view model, so it has nothing of its own to do.
 */
public class ServiceClientImpl implements ServiceClient {
}
