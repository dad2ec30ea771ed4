package app.contract;

import com.calledex.agency.cert.bean.CertAuthBean;
import com.calledex.agency.common.http.response.Optional;

import java.util.List;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface CertAuthModel2 extends BaseModel2 {
    /**
     * page is the only int. The five trailing strings are positional and easy to swap.
     */
    Flowable<List<CertAuthBean>> fetchCertAuths(String org_id, String auth_name, int page, String extra1, String extra2, String extra3, String extra4, String extra5);

    Flowable<Optional> verifyAuth(String first, String second);
}
