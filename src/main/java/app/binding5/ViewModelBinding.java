/*
 * Abstract binding base holding two bindable variables, an AuthModel and a SettingsColorViewModel,
 * for subclasses to set; its constructor forwards the component, root and local field count to
 * ViewDataBinding.
 */
package app.binding5;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.viewmodel.SettingsColorViewModel;
import com.cylara.logic.model.AuthModel;

public abstract class ViewModelBinding extends ViewDataBinding {
    @Bindable
    protected AuthModel mModel;

    @Bindable
    protected SettingsColorViewModel mViewModel;


    protected ViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
