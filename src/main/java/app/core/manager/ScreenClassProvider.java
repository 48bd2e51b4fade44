package app.core.manager;

public interface ScreenClassProvider {

    Class authClass();

    Class playerClass();

    Class homeClass();

    Class searchClass();

    Class settingsClass();

    Class profileClass();

    Class detailClass();
}
