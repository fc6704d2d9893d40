/*
 * Holds one invite joiner and exposes its results as a single-delivery event, so each join outcome
 * reaches the observing screen once.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.tuya.smart.family.bean.JoinFamilyResultBean;

public class FamilyJoinViewModel extends BaseFamilyViewModel {
    FamilyInviteJoiner joiner;
    SingleLiveEvent<JoinFamilyResultBean> joinResult = new SingleLiveEvent<>();

    public FamilyJoinViewModel(Application application) {
        super(application);
        this.joiner = new FamilyInviteJoiner();
    }

    public SingleLiveEvent<JoinFamilyResultBean> getJoinResult() {
        return joinResult;
    }


    /**
     * Results arrive later in joinResult; nothing is returned here.
     */
    public void joinWithCode(Context context, String code) {
        joiner.joinByInviteCode(context, code, joinResult);
    }

}
