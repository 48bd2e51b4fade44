package app.stub;

/**
 * This class is an implementation of the interactor.
 */
public class StubContractImpl implements StubContract {

}
