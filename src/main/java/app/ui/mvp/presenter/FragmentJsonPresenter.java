/*
 * Base for fragment presenters that get their data through a model whose answers are JSON
 * envelopes. Subclasses supply the model, the view setup and the answer class for each request
 * type.
 */
package app.ui.mvp.presenter;

import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.ralmevan.basics.ui.mvp.presenter.BasePresenter;
import com.ralmevan.basics.ui.mvp.view.BaseMvpFragment;

import lib.base.app.ui.mvp.model.BaseModel;

/**
 * A fragment's presenter whose requests a model sends and whose answers are JSON envelopes of
 * type T. The model is made when the view is first attached; initViews then joins the two.
 */
public abstract class FragmentJsonPresenter<V extends BaseMvpFragment, T extends ResponceJsonEntity<?>> extends BasePresenter<V> {
    public BaseModel<? extends T> model;

    public abstract BaseModel<? extends T> createModel();

    public abstract void initViews();

    /** The class an answer to request type requestType is parsed into. */
    public abstract Class<?> getBeanClass(int requestType);

    @Override
    public void attachView(V view) {
        super.attachView(view);
        // The model is made once, after the base attach, so a later attach keeps it and initViews
        // runs only the first time.
        if (model == null) {
            model = createModel();
            initViews();
        }
    }
}
