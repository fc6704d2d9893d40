/*
 * Keeps a condition list's entries in one mutable list that getConditions hands out directly, so
 * whoever fills it and whoever reads it share the same object. Lookups and updates match entries
 * by int id in a linear scan, where the first match wins. An update only replaces an entry and
 * never adds one.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.scene.base.bean.ConditionBeanWrapper;
import com.tuya.smart.scene.condition.model.IConditionListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The condition kinds a condition list page shows, with the value picked for each; a pick
 * replaces the entry of the same id.
 */
public class ConditionListModelImpl extends BaseModel implements IConditionListModel {
    /**
     * Starts empty, and no method here adds to it; entries come in through the list returned by
     * getConditions.
     */
    protected final List<ConditionBeanWrapper> conditions = new ArrayList<>();

    public ConditionListModelImpl(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public List<ConditionBeanWrapper> getConditions() {
        return conditions;
    }

    @Override
    public ConditionBeanWrapper getCondition(int id) {
        for (ConditionBeanWrapper condition : conditions) {
            if (id == condition.getId()) {
                return condition;
            }
        }
        return null;
    }

    @Override
    public boolean updateCondition(ConditionBeanWrapper picked) {
        // A null pick is refused with false instead of throwing.
        if (picked == null) {
            return false;
        }
        for (int i = 0; i < conditions.size(); i++) {
            if (conditions.get(i).getId() == picked.getId()) {
                conditions.set(i, picked);
                return true;
            }
        }
        // Also false when no entry has that id: the pick is dropped, not appended.
        return false;
    }

    @Override
    public void onDestroy() {
    }
}
