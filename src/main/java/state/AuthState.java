package state;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * A stream of the sign-in screens' events (scene, action, click, form focus): the view model
 * emits, the activity observes.
 */
public class AuthState<T> {

    private final PublishSubject<T> subject = PublishSubject.create();

    public void emit(T value) {
        subject.onNext(value);
    }

    public Observable<T> asObservable() {
        return subject.hide();
    }
}
