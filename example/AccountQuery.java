import com.spring.common.ccb.EBusinessComm;
import com.spring.common.ccb.bean.HeadBean;
import com.spring.common.ccb.bean.req.Req3FC006Bean;
import com.spring.common.ccb.bean.req.ReqBody3FC006Bean;
import com.spring.common.ccb.bean.res.Record3FC006Bean;
import com.spring.common.ccb.bean.res.Res3FC006Bean;

/**
 * Example: a 3FC006 account query through EBusinessComm, printing the reply's records. Start the
 * platform (or its stand-in, standin.CcbPlatform) first; the argument is the sub-account number.
 */
public class AccountQuery {

	public static void main(String[] args) throws Exception {
		HeadBean head = new HeadBean();
		head.setTX_CODE("3FC006");
		ReqBody3FC006Bean body = new ReqBody3FC006Bean();
		body.setFUNC_CODE("1");
		body.setMCH_NO(EBusinessComm.MMW_NO);
		body.setSIT_NO(args.length > 0 ? args[0] : "8001");

		Res3FC006Bean res = new EBusinessComm().doComm3FC006(new Req3FC006Bean(head, body));

		System.out.println("3FC006 " + res.getHead().getRET_CODE() + " " + res.getHead().getRET_MSG()
				+ ", merchant " + res.getBody().getMCH_NO());
		for (Record3FC006Bean record : res.getBody().getList()) {
			System.out.println("record: SIT_NO=" + record.getSIT_NO() + " CURR_COD=" + record.getCURR_COD()
					+ " ACCT_BAL=" + record.getACCT_BAL() + " AVL_BAL=" + record.getAVL_BAL());
		}
	}
}
