/*
 * Signs a member up with EBusinessComm.doComm3FC001 and then queries that member's account with
 * doComm3FC006, printing each reply's return code and message and every record returned. Both
 * requests get a head from head(), and the seat from the first argument links the two calls.
 */
import com.spring.common.ccb.EBusinessComm;
import com.spring.common.ccb.bean.HeadBean;
import com.spring.common.ccb.bean.req.Req3FC001Bean;
import com.spring.common.ccb.bean.req.Req3FC006Bean;
import com.spring.common.ccb.bean.req.ReqBody3FC001Bean;
import com.spring.common.ccb.bean.req.ReqBody3FC006Bean;
import com.spring.common.ccb.bean.res.Record3FC006Bean;
import com.spring.common.ccb.bean.res.Res3FC001Bean;
import com.spring.common.ccb.bean.res.Res3FC006Bean;

/**
 * Example: a member sign-up (3FC001) and then a query of its account (3FC006) through
 * EBusinessComm, printing both replies' heads and the account's records. Start the platform (or its
 * stand-in, standin.CcbPlatform) first; the argument is the member's seat number.
 */
public class AccountQuery {

	/**
	 * Sets only the transaction code; RET_CODE and RET_MSG stay null on requests and are read back
	 * from reply heads.
	 */
	private static HeadBean head(String txCode) {
		HeadBean head = new HeadBean();
		head.setTX_CODE(txCode);
		return head;
	}

	public static void main(String[] args) throws Exception {
		// Without an argument the seat is "8001"; the same value goes into both bodies, so the
		// query looks up the account just signed up.
		String seat = args.length > 0 ? args[0] : "8001";
		ReqBody3FC001Bean member = new ReqBody3FC001Bean();
		member.setMCH_NO(EBusinessComm.MMW_NO);
		member.setMBR_CERT_TYPE("1010");
		member.setMBR_CERT_NO("110101199001011234");
		member.setSPOT_SIT_NO(seat);
		member.setMBR_NAME("张三");
		member.setMBR_ADDR("北京市东城区");
		// A new EBusinessComm serves each call; the sign-up reply is only printed, so the query
		// runs even when sign-up returns an error code.
		Res3FC001Bean signUp = new EBusinessComm().doComm3FC001(new Req3FC001Bean(head("3FC001"), member));
		System.out.println("3FC001 " + signUp.getHead().getRET_CODE() + " " + signUp.getHead().getRET_MSG());

		ReqBody3FC006Bean body = new ReqBody3FC006Bean("1", EBusinessComm.MMW_NO, seat, null);
		Res3FC006Bean res = new EBusinessComm().doComm3FC006(new Req3FC006Bean(head("3FC006"), body));
		System.out.println("3FC006 " + res.getHead().getRET_CODE() + " " + res.getHead().getRET_MSG()
				+ ", merchant " + res.getBody().getMCH_NO() + " " + res.getBody().getMCH_NAME());
		// If the reply body or its list were null, this loop would throw NullPointerException.
		for (Record3FC006Bean record : res.getBody().getList()) {
			System.out.println("record: ACCT_NAME62=" + record.getACCT_NAME62() + " SIT_NO=" + record.getSIT_NO()
					+ " CURR_COD=" + record.getCURR_COD() + " ACCT_BAL=" + record.getACCT_BAL() + " AVL_BAL="
					+ record.getAVL_BAL());
		}
	}
}
