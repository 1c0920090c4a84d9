import com.spring.common.util.SmsByTencentAli;
import com.spring.common.util.bean.SmsByTencentAliInputBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.springframework.core.env.MapPropertySource;
import org.springframework.core.env.StandardEnvironment;
import org.springframework.core.io.support.ResourcePropertySource;

/**
 * Example: one SMS through Aliyun and one through Tencent with SmsByTencentAli.send, the history
 * row printed instead of stored. Start the services' stand-in, standin.CloudSms, first, and run
 * with the JVM options that point the SDKs' hosts at it and trust its certificate (README); the
 * arguments are the mobiles.
 */
public class SendSms {

	public static void main(String[] args) throws Exception {
		StandardEnvironment env = new StandardEnvironment();
		env.getPropertySources().addLast(new ResourcePropertySource("classpath:system.properties"));
		Map<String, Object> choice = new HashMap<String, Object>();
		choice.put("sms.new.open", "true");
		// Added first so these values win over system.properties. The map stays live, so each loop
		// pass changes what send reads.
		env.getPropertySources().addFirst(new MapPropertySource("choice", choice));
		for (String service : new String[] { "A", "T" }) {
			// The service name is switched before each bean is built, so one run sends once per
			// service.
			choice.put("sms.send.regulations.name", service);
			SmsByTencentAliInputBean sms = new SmsByTencentAliInputBean();
			sms.setSmsType("通知");
			sms.setPhoneNumbers(new ArrayList<String>(Arrays.asList(args.length > 0 ? args : new String[] { "13800000000" })));
			sms.setParams(Collections.singletonMap("code", "1234"));
			// The callback prints the history row and returns 1 in place of a stored row count.
			boolean sent = SmsByTencentAli.send(sms, (sqlId, row) -> {
				System.out.println(sqlId + ": " + row);
				return 1;
			}, env);
			System.out.println(service + " sent: " + sent);
		}
	}
}
