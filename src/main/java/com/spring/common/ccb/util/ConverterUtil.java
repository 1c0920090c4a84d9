/*
 * Converts between typed bean objects and generic name/value message trees, with one pair of
 * static methods per transaction code. Bean-to-message methods read each declared field of a head
 * or body bean by reflection and emit a FieldMsg for every non-null value. Message-to-bean methods
 * walk FieldMsg lists and copy each value onto a fresh bean by name through BeanUtils.setProperty.
 * For 001, 006, 009, 024, 004, 034, 023 and 014 this side builds the request and parses the
 * response; for 012, 003, 019, 026, 101 and 103 it parses the request and builds the response. The
 * class holds no fields, so calls share no state and need no particular order.
 */
package com.spring.common.ccb.util;

import com.spring.common.ccb.bean.HeadBean;
import com.spring.common.ccb.bean.req.Record3FC101Bean;
import com.spring.common.ccb.bean.req.Record3FC103Bean;
import com.spring.common.ccb.bean.req.Req3FC001Bean;
import com.spring.common.ccb.bean.req.Req3FC003Bean;
import com.spring.common.ccb.bean.req.Req3FC004Bean;
import com.spring.common.ccb.bean.req.Req3FC006Bean;
import com.spring.common.ccb.bean.req.Req3FC009Bean;
import com.spring.common.ccb.bean.req.Req3FC012Bean;
import com.spring.common.ccb.bean.req.Req3FC014Bean;
import com.spring.common.ccb.bean.req.Req3FC019Bean;
import com.spring.common.ccb.bean.req.Req3FC023Bean;
import com.spring.common.ccb.bean.req.Req3FC024Bean;
import com.spring.common.ccb.bean.req.Req3FC026Bean;
import com.spring.common.ccb.bean.req.Req3FC034Bean;
import com.spring.common.ccb.bean.req.Req3FC101Bean;
import com.spring.common.ccb.bean.req.Req3FC103Bean;
import com.spring.common.ccb.bean.req.ReqBody3FC001Bean;
import com.spring.common.ccb.bean.req.ReqBody3FC003Bean;
import com.spring.common.ccb.bean.req.ReqBody3FC004Bean;
import com.spring.common.ccb.bean.req.ReqBody3FC006Bean;
import com.spring.common.ccb.bean.req.ReqBody3FC009Bean;
import com.spring.common.ccb.bean.req.ReqBody3FC012Bean;
import com.spring.common.ccb.bean.req.ReqBody3FC014Bean;
import com.spring.common.ccb.bean.req.ReqBody3FC019Bean;
import com.spring.common.ccb.bean.req.ReqBody3FC023Bean;
import com.spring.common.ccb.bean.req.ReqBody3FC024Bean;
import com.spring.common.ccb.bean.req.ReqBody3FC026Bean;
import com.spring.common.ccb.bean.req.ReqBody3FC034Bean;
import com.spring.common.ccb.bean.req.ReqBody3FC101Bean;
import com.spring.common.ccb.bean.req.ReqBody3FC103Bean;
import com.spring.common.ccb.bean.res.Record3FC006Bean;
import com.spring.common.ccb.bean.res.Record3FC012Bean;
import com.spring.common.ccb.bean.res.Res3FC001Bean;
import com.spring.common.ccb.bean.res.Res3FC003Bean;
import com.spring.common.ccb.bean.res.Res3FC004Bean;
import com.spring.common.ccb.bean.res.Res3FC006Bean;
import com.spring.common.ccb.bean.res.Res3FC009Bean;
import com.spring.common.ccb.bean.res.Res3FC012Bean;
import com.spring.common.ccb.bean.res.Res3FC014Bean;
import com.spring.common.ccb.bean.res.Res3FC019Bean;
import com.spring.common.ccb.bean.res.Res3FC023Bean;
import com.spring.common.ccb.bean.res.Res3FC024Bean;
import com.spring.common.ccb.bean.res.Res3FC026Bean;
import com.spring.common.ccb.bean.res.Res3FC034Bean;
import com.spring.common.ccb.bean.res.Res3FC101Bean;
import com.spring.common.ccb.bean.res.Res3FC103Bean;
import com.spring.common.ccb.bean.res.ResBody3FC004Bean;
import com.spring.common.ccb.bean.res.ResBody3FC006Bean;
import com.spring.common.ccb.bean.res.ResBody3FC009Bean;
import com.spring.common.ccb.bean.res.ResBody3FC012Bean;
import com.spring.common.ccb.bean.res.ResBody3FC014Bean;
import com.spring.common.ccb.bean.res.ResBody3FC023Bean;
import com.spring.common.ccb.bean.res.ResBody3FC024Bean;
import com.spring.common.ccb.bean.res.ResBody3FC034Bean;
import com.spring.common.ccb.msg.FieldListNodeMsg;
import com.spring.common.ccb.msg.FieldMsg;
import com.spring.common.ccb.msg.HeadMsg;
import com.spring.common.ccb.msg.RecordMsg;
import com.spring.common.ccb.msg.ReqBodyMsg;
import com.spring.common.ccb.msg.ReqMsg;
import com.spring.common.ccb.msg.ResBodyMsg;
import com.spring.common.ccb.msg.ResMsg;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;

/**
 * 这个工具类里面放java提供的反射功能实现的报文报文头
 * 
 * 用BeanUtils操作java的反射
 */
public class ConverterUtil {
    /**
     * <p>
     * 转化剔除贵金属开户报文
     */
    public static ReqMsg convertBeanToMsg3FC001(Req3FC001Bean bean) throws Exception {
        // The request bean and its head must be non-null. The head's declared fields are read in
        // whatever order getDeclaredFields returns, which Java does not promise matches source
        // order. Fields inherited from a superclass are not visited, because getDeclaredFields
        // covers only the head's own class.
        HeadBean hb = bean.getHead();
        Field[] fieldsHB = hb.getClass().getDeclaredFields();
        List<FieldMsg> fieldHeadList = new ArrayList<FieldMsg>();
        for (Field field : fieldsHB) {
            // Without setAccessible, reading a private field through field.get would throw
            // IllegalAccessException and abort the whole conversion.
            field.setAccessible(true);
            // Null fields are dropped rather than sent as empty entries, so a head with a="1" and
            // b=null yields the single FieldMsg (a, "1"). Every non-null field must hold a String,
            // or the cast throws ClassCastException.
            if (field.get(hb) != null) {
                FieldMsg fieldMsg = new FieldMsg(field.getName(), (String) field.get(hb));
                fieldHeadList.add(fieldMsg);
            }
        }
        // If every head field is null, the HeadMsg still wraps an empty list, not null.
        HeadMsg hm = new HeadMsg(fieldHeadList);

        // The body gets the same reflection pass as the head. So the body bean must be non-null,
        // and its non-null fields must be Strings.
        ReqBody3FC001Bean bodyBean = bean.getBody();
        Field[] fieldsBB = bodyBean.getClass().getDeclaredFields();
        List<FieldMsg> fieldBodyList = new ArrayList<FieldMsg>();
        for (Field field : fieldsBB) {
            field.setAccessible(true);
            if (field.get(bodyBean) != null) {
                FieldMsg fieldMsg = new FieldMsg(field.getName(), (String) field.get(bodyBean));
                fieldBodyList.add(fieldMsg);
            }
        }
        // This request body carries only flat fields; no record node is built for this
        // transaction.
        ReqBodyMsg reqBodyMsg = new ReqBodyMsg(fieldBodyList);

        return new ReqMsg(hm, reqBodyMsg);
    }

    /**
     * <p>
     * 转化剔除贵金属开户返回的报文
     */
    public static Res3FC001Bean convertMsgToBean3FC001(ResMsg msg) throws Exception {
        // Only the head is read from this response. Any body the message carries is ignored, and
        // the result bean holds the head alone. The head's field list is iterated without a null
        // check, so it must be present.
        HeadMsg headMsg = msg.getHead();
        List<FieldMsg> fieldMsgList = headMsg.getFieldList();
        HeadBean headBean = new HeadBean();
        for (FieldMsg field : fieldMsgList) {
            // setProperty finds the bean property named by the FieldMsg and converts the string to
            // that property's type. A name with no matching property is skipped without an error.
            // If a name appears twice, the later value overwrites the earlier one.
            BeanUtils.setProperty(headBean, field.getName(), field.getValue());
            // Each copied head field is echoed to standard output as name, two spaces, value.
            System.out.println(field.getName() + "  " + field.getValue());
        }
        return new Res3FC001Bean(headBean);
    }

    /**
     * <p>
     * 3FC006, 转化签约交易手续费费率三个子接口
     */
    public static ReqMsg convertBeanToMsg3FC006(Req3FC006Bean bean) throws Exception {
        // The fee-rate request head is flattened like every other head: only its non-null String
        // fields become FieldMsg entries.
        HeadBean hb = bean.getHead();
        Field[] fieldsHB = hb.getClass().getDeclaredFields();
        List<FieldMsg> fieldHeadList = new ArrayList<FieldMsg>();
        for (Field field : fieldsHB) {
            field.setAccessible(true);
            if (field.get(hb) != null) {
                FieldMsg fieldMsg = new FieldMsg(field.getName(), (String) field.get(hb));
                fieldHeadList.add(fieldMsg);
            }
        }
        HeadMsg hm = new HeadMsg(fieldHeadList);

        // The fee-rate request body is also flattened field by field, and null values are left out
        // of the message.
        ReqBody3FC006Bean bodyBean = bean.getBody();
        Field[] fieldsBB = bodyBean.getClass().getDeclaredFields();
        List<FieldMsg> fieldBodyList = new ArrayList<FieldMsg>();
        for (Field field : fieldsBB) {
            field.setAccessible(true);
            if (field.get(bodyBean) != null) {
                FieldMsg fieldMsg = new FieldMsg(field.getName(), (String) field.get(bodyBean));
                fieldBodyList.add(fieldMsg);
            }
        }
        ReqBodyMsg reqBodyMsg = new ReqBodyMsg(fieldBodyList);

        return new ReqMsg(hm, reqBodyMsg);
    }

    /**
     * <p>
     * 3FC006, 转化签约交易手续费费率三个子接口
     */
    public static Res3FC006Bean convertMsgToBean3FC006(ResMsg msg) throws Exception {
        // The response head is parsed first. Its field list must be non-null, because it is
        // iterated without a check.
        HeadMsg headMsg = msg.getHead();
        List<FieldMsg> fieldMsgList = headMsg.getFieldList();
        HeadBean headBean = new HeadBean();
        for (FieldMsg field : fieldMsgList) {
            BeanUtils.setProperty(headBean, field.getName(), field.getValue());
            System.out.println(field.getName() + "  " + field.getValue());
        }

        // The body bean is created before its content is checked. A response with no body fields
        // therefore still yields a body object, with its scalar properties left at their defaults.
        ResBody3FC006Bean bodyBean = new ResBody3FC006Bean();
        ResBodyMsg resBodyMsg = msg.getBody();
        List<FieldMsg> fieldMsgListBody = resBodyMsg.getFieldList();
        // A null body field list is tolerated by skipping the loop. msg.getBody() itself is used
        // without a check, so the response must carry a body.
        if (fieldMsgListBody != null) {
            for (FieldMsg field : fieldMsgListBody) {
                BeanUtils.setProperty(bodyBean, field.getName(), field.getValue());
                System.out.println(field.getName() + "  " + field.getValue());
            }
        }

        // 获取记录列表, 逐条转化为bean
        List<RecordMsg> recordMsgList = resBodyMsg.getFieldListNode().getRecordList();
        // getFieldListNode() is dereferenced without a check, so the body must contain a record
        // node even when there are no records. If the node's record list is null, the null check
        // below skips it and the bean list stays empty.
        List<Record3FC006Bean> recordBeanList = new ArrayList<Record3FC006Bean>();
        if (recordMsgList != null) {
            for (RecordMsg recordMsg : recordMsgList) {
                // 获取record的FieldList, 设置bean
                List<FieldMsg> fieldMsgBodyList = recordMsg.getFieldList();
                // A fresh record bean per RecordMsg keeps the records apart. Reusing one bean
                // would leave every list entry pointing at the same object, holding only the last
                // record's values.
                Record3FC006Bean recordBean = new Record3FC006Bean();
                for (FieldMsg field : fieldMsgBodyList) {
                    // Record field names are matched to Record3FC006Bean properties. Unknown names
                    // are skipped, and a repeated name keeps its last value.
                    BeanUtils.setProperty(recordBean, field.getName(), field.getValue());
                    System.out.println("record3FC006Bean" + "  " + field.getName() + "  " + field.getValue());
                }
                // Records are appended in message order, so position i in the bean list matches
                // the i-th RecordMsg.
                recordBeanList.add(recordBean);
            }
        }
        // setList runs after the loop and is given a list in every case, empty when the message
        // had no records, so readers of the body can iterate it without a null test.
        bodyBean.setList(recordBeanList);

        return new Res3FC006Bean(headBean, bodyBean);
    }

    /**
     * <p>
     * 转化贵金属入金报文
     */
    public static ReqMsg convertBeanToMsg3FC009(Req3FC009Bean bean) throws Exception {
        // Deposit request head: the same reflection pass keeps only non-null String fields, in
        // getDeclaredFields order.
        HeadBean hb = bean.getHead();
        Field[] fieldsHB = hb.getClass().getDeclaredFields();
        List<FieldMsg> fieldHeadList = new ArrayList<FieldMsg>();
        for (Field field : fieldsHB) {
            field.setAccessible(true);
            if (field.get(hb) != null) {
                FieldMsg fieldMsg = new FieldMsg(field.getName(), (String) field.get(hb));
                fieldHeadList.add(fieldMsg);
            }
        }
        HeadMsg hm = new HeadMsg(fieldHeadList);

        // The deposit body is flattened into plain FieldMsg entries; no record node is produced.
        ReqBody3FC009Bean bodyBean = bean.getBody();
        Field[] fieldsBB = bodyBean.getClass().getDeclaredFields();
        List<FieldMsg> fieldBodyList = new ArrayList<FieldMsg>();
        for (Field field : fieldsBB) {
            field.setAccessible(true);
            if (field.get(bodyBean) != null) {
                FieldMsg fieldMsg = new FieldMsg(field.getName(), (String) field.get(bodyBean));
                fieldBodyList.add(fieldMsg);
            }
        }
        ReqBodyMsg reqBodyMsg = new ReqBodyMsg(fieldBodyList);

        return new ReqMsg(hm, reqBodyMsg);
    }

    /**
     * <p>
     * 转化贵金属入金返回的报文
     */
    public static Res3FC009Bean convertMsgToBean3FC009(ResMsg msg) throws Exception {
        // Deposit response head fields are copied onto a new HeadBean by property name. The head
        // field list must be non-null.
        HeadMsg headMsg = msg.getHead();
        List<FieldMsg> fieldMsgList = headMsg.getFieldList();
        HeadBean headBean = new HeadBean();
        for (FieldMsg field : fieldMsgList) {
            BeanUtils.setProperty(headBean, field.getName(), field.getValue());
            System.out.println(field.getName() + "  " + field.getValue());
        }

        // The body must be present, but its field list may be null; in that case the body bean
        // keeps its default values.
        ResBodyMsg bodyMsg = msg.getBody();
        List<FieldMsg> bodyFieldMsgList = bodyMsg.getFieldList();
        ResBody3FC009Bean bodyBean = new ResBody3FC009Bean();
        if (bodyFieldMsgList != null) {
            for (FieldMsg field : bodyFieldMsgList) {
                BeanUtils.setProperty(bodyBean, field.getName(), field.getValue());
                System.out.println(field.getName() + "  " + field.getValue());
            }
        }

        return new Res3FC009Bean(headBean, bodyBean);
    }

    /**
     * <p>
     * 转化秒签注册申请的报文
     */
    public static ReqMsg convertBeanToMsg3FC024(Req3FC024Bean bean) throws Exception {
        // Request head for this registration transaction, built by the shared reflection pattern:
        // non-null String fields only.
        HeadBean hb = bean.getHead();
        Field[] fieldsHB = hb.getClass().getDeclaredFields();
        List<FieldMsg> fieldHeadList = new ArrayList<FieldMsg>();
        for (Field field : fieldsHB) {
            field.setAccessible(true);
            if (field.get(hb) != null) {
                FieldMsg fieldMsg = new FieldMsg(field.getName(), (String) field.get(hb));
                fieldHeadList.add(fieldMsg);
            }
        }
        HeadMsg hm = new HeadMsg(fieldHeadList);

        // Registration body fields go out flat. A non-String field value would fail the cast and
        // abort the call.
        ReqBody3FC024Bean bodyBean = bean.getBody();
        Field[] fieldsBB = bodyBean.getClass().getDeclaredFields();
        List<FieldMsg> fieldBodyList = new ArrayList<FieldMsg>();
        for (Field field : fieldsBB) {
            field.setAccessible(true);
            if (field.get(bodyBean) != null) {
                FieldMsg fieldMsg = new FieldMsg(field.getName(), (String) field.get(bodyBean));
                fieldBodyList.add(fieldMsg);
            }
        }
        ReqBodyMsg reqBodyMsg = new ReqBodyMsg(fieldBodyList);

        return new ReqMsg(hm, reqBodyMsg);
    }

    /**
     * <p>
     * 转化秒签注册申请返回的报文
     */
    public static Res3FC024Bean convertMsgToBean3FC024(ResMsg msg) throws Exception {
        // The response head is copied by property name. Names with no matching HeadBean property
        // are ignored.
        HeadMsg headMsg = msg.getHead();
        List<FieldMsg> fieldMsgList = headMsg.getFieldList();
        HeadBean headBean = new HeadBean();
        for (FieldMsg field : fieldMsgList) {
            BeanUtils.setProperty(headBean, field.getName(), field.getValue());
            System.out.println(field.getName() + "  " + field.getValue());
        }

        // The flat body fields are copied onto a new ResBody3FC024Bean. A null field list leaves
        // the bean at its defaults, but a missing body object is not tolerated.
        ResBodyMsg bodyMsg = msg.getBody();
        List<FieldMsg> bodyFieldMsgList = bodyMsg.getFieldList();
        ResBody3FC024Bean bodyBean = new ResBody3FC024Bean();
        if (bodyFieldMsgList != null) {
            for (FieldMsg field : bodyFieldMsgList) {
                BeanUtils.setProperty(bodyBean, field.getName(), field.getValue());
                System.out.println(field.getName() + "  " + field.getValue());
            }
        }

        return new Res3FC024Bean(headBean, bodyBean);
    }

    /**
     * <p>
     * 转化登录请求报文
     */
    public static ReqMsg convertBeanToMsg3FC004(Req3FC004Bean bean) throws Exception {
        // Login request head: each non-null String field of the HeadBean becomes a FieldMsg.
        HeadBean hb = bean.getHead();
        Field[] fieldsHB = hb.getClass().getDeclaredFields();
        List<FieldMsg> fieldHeadList = new ArrayList<FieldMsg>();
        for (Field field : fieldsHB) {
            field.setAccessible(true);
            if (field.get(hb) != null) {
                FieldMsg fieldMsg = new FieldMsg(field.getName(), (String) field.get(hb));
                fieldHeadList.add(fieldMsg);
            }
        }
        HeadMsg hm = new HeadMsg(fieldHeadList);

        // The login body bean must be non-null. Its null fields are simply omitted from the
        // message.
        ReqBody3FC004Bean bodyBean = bean.getBody();
        Field[] fieldsBB = bodyBean.getClass().getDeclaredFields();
        List<FieldMsg> fieldBodyList = new ArrayList<FieldMsg>();
        for (Field field : fieldsBB) {
            field.setAccessible(true);
            if (field.get(bodyBean) != null) {
                FieldMsg fieldMsg = new FieldMsg(field.getName(), (String) field.get(bodyBean));
                fieldBodyList.add(fieldMsg);
            }
        }
        ReqBodyMsg reqBodyMsg = new ReqBodyMsg(fieldBodyList);

        return new ReqMsg(hm, reqBodyMsg);
    }

    /**
     * <p>
     * 转化登录返回的报文
     */
    public static Res3FC004Bean convertMsgToBean3FC004(ResMsg msg) throws Exception {
        // The login response head is parsed like the others, and each field is echoed to standard
        // output.
        HeadMsg headMsg = msg.getHead();
        List<FieldMsg> fieldMsgList = headMsg.getFieldList();
        HeadBean headBean = new HeadBean();
        for (FieldMsg field : fieldMsgList) {
            BeanUtils.setProperty(headBean, field.getName(), field.getValue());
            System.out.println(field.getName() + "  " + field.getValue());
        }

        // Login response body fields are copied onto a new ResBody3FC004Bean. A null field list
        // yields a bean with default values.
        ResBodyMsg bodyMsg = msg.getBody();
        List<FieldMsg> bodyFieldMsgList = bodyMsg.getFieldList();
        ResBody3FC004Bean bodyBean = new ResBody3FC004Bean();
        if (bodyFieldMsgList != null) {
            for (FieldMsg field : bodyFieldMsgList) {
                BeanUtils.setProperty(bodyBean, field.getName(), field.getValue());
                System.out.println(field.getName() + "  " + field.getValue());
            }
        }

        return new Res3FC004Bean(headBean, bodyBean);
    }

    /**
     * <p>
     * 转化查询资金余额请求的返回报文
     */
    public static ResMsg convertBeanToMsg3FC012(Res3FC012Bean bean) throws Exception {
        // This method runs in the reverse direction: it builds an outgoing response message from a
        // response bean. The head is flattened by the usual reflection pass.
        HeadBean hb = bean.getHead();
        Field[] fieldsHB = hb.getClass().getDeclaredFields();
        List<FieldMsg> fieldHeadList = new ArrayList<FieldMsg>();
        for (Field field : fieldsHB) {
            field.setAccessible(true);
            if (field.get(hb) != null) {
                FieldMsg fieldMsg = new FieldMsg(field.getName(), (String) field.get(hb));
                fieldHeadList.add(fieldMsg);
            }
        }
        HeadMsg hm = new HeadMsg(fieldHeadList);

        // The body bean and its record list must be non-null, because the loop below dereferences
        // the list directly. An empty list produces a node with no records.
        ResBody3FC012Bean bodyBean = bean.getBody();

        List<Record3FC012Bean> recordBeanList = bodyBean.getList();
        List<RecordMsg> recordMsgList = new ArrayList<RecordMsg>();
        // Declared outside the loop but reassigned for each record, so one record's fields never
        // leak into the next.
        List<FieldMsg> fieldList = null;
        int count = 0;
        for (Record3FC012Bean recordBean : recordBeanList) {
            // A fresh list per record means no RecordMsg is handed a list that later records also
            // write into.
            fieldList = new ArrayList<FieldMsg>();
            Field[] fieldsRB = recordBean.getClass().getDeclaredFields();

            for (Field field : fieldsRB) {
                field.setAccessible(true);
                // Only non-null String fields of a record are emitted. A record whose fields are
                // all null still produces a RecordMsg, with an empty field list.
                if (field.get(recordBean) != null) {
                    FieldMsg fieldMsg = new FieldMsg(field.getName(), (String) field.get(recordBean));
                    fieldList.add(fieldMsg);
                }
            }
            // Record names are the running counter as decimal strings, starting at zero.
            // Post-increment passes the old value and then adds one, so three records are named
            // "0", "1" and "2", in list order.
            RecordMsg record3FC012Msg = new RecordMsg(String.valueOf(count++), fieldList);
            recordMsgList.add(record3FC012Msg);
        }

        // All records go under a single node with the fixed name ARRAY_3FC012.
        FieldListNodeMsg fieldListNode = new FieldListNodeMsg("ARRAY_3FC012", recordMsgList);

        // This response body holds only the record node; no flat body fields are sent for this
        // transaction.
        ResBodyMsg resBody3FC012Msg = new ResBodyMsg(fieldListNode);

        return new ResMsg(hm, resBody3FC012Msg);
    }

    /**
     * 转化查询资金余额请求
     */
    public static Req3FC012Bean convertMsgToBean3FC012(ReqMsg msg) throws Exception {
        // Incoming balance-query request: the head fields are copied onto a new HeadBean. The
        // head's field list must be non-null.
        HeadMsg headMsg = msg.getHead();
        List<FieldMsg> fieldMsgList = headMsg.getFieldList();
        HeadBean headBean = new HeadBean();
        for (FieldMsg field : fieldMsgList) {
            BeanUtils.setProperty(headBean, field.getName(), field.getValue());
            System.out.println(field.getName() + "  " + field.getValue());
        }

        // The request body must be present, but its flat field list may be null. In that case the
        // body bean keeps its defaults.
        ReqBodyMsg reqBodyMsg = msg.getBody();
        List<FieldMsg> bodyFieldMsgList = reqBodyMsg.getFieldList();
        ReqBody3FC012Bean bodyBean = new ReqBody3FC012Bean();
        if (bodyFieldMsgList != null) {
            for (FieldMsg field : bodyFieldMsgList) {
                BeanUtils.setProperty(bodyBean, field.getName(), field.getValue());
                System.out.println(field.getName() + "  " + field.getValue());
            }
        }

        return new Req3FC012Bean(headBean, bodyBean);
    }

    /**
     * <p>
     * 转化获取风险问卷请求的返回报文, 只含报文头, 报文体为空
     */
    public static ResMsg convertBeanToMsg3FC003(Res3FC003Bean bean) throws Exception {
        // The questionnaire response is head only. The head's non-null String fields become the
        // whole content of the message.
        HeadBean hb = bean.getHead();
        Field[] fieldsHB = hb.getClass().getDeclaredFields();
        List<FieldMsg> fieldHeadList = new ArrayList<FieldMsg>();
        for (Field field : fieldsHB) {
            field.setAccessible(true);
            if (field.get(hb) != null) {
                FieldMsg fieldMsg = new FieldMsg(field.getName(), (String) field.get(hb));
                fieldHeadList.add(fieldMsg);
            }
        }
        HeadMsg hm = new HeadMsg(fieldHeadList);

        // An empty ResBodyMsg is attached instead of null, so the outgoing message always has a
        // body object.
        return new ResMsg(hm, new ResBodyMsg());
    }

    /**
     * <p>
     * 转化获取风险问卷请求报文
     */
    public static Req3FC003Bean convertMsgToBean3FC003(ReqMsg msg) throws Exception {
        // Incoming questionnaire request: head fields are copied by property name, and unknown
        // names are skipped.
        HeadMsg headMsg = msg.getHead();
        List<FieldMsg> fieldMsgList = headMsg.getFieldList();
        HeadBean headBean = new HeadBean();
        for (FieldMsg field : fieldMsgList) {
            BeanUtils.setProperty(headBean, field.getName(), field.getValue());
            System.out.println(field.getName() + "  " + field.getValue());
        }

        // Flat body fields are copied onto a new ReqBody3FC003Bean. A null list leaves every
        // property at its default.
        ReqBodyMsg reqBodyMsg = msg.getBody();
        List<FieldMsg> bodyFieldMsgList = reqBodyMsg.getFieldList();
        ReqBody3FC003Bean bodyBean = new ReqBody3FC003Bean();
        if (bodyFieldMsgList != null) {
            for (FieldMsg field : bodyFieldMsgList) {
                BeanUtils.setProperty(bodyBean, field.getName(), field.getValue());
                System.out.println(field.getName() + "  " + field.getValue());
            }
        }

        return new Req3FC003Bean(headBean, bodyBean);
    }
    
    /**
     * <p>
     * 转化风险问卷提交的返回报文
     */
    public static ResMsg convertBeanToMsg3FC019(Res3FC019Bean bean) throws Exception {
        // The questionnaire-submission response is head only, built the same way as the other
        // head-only responses.
        HeadBean hb = bean.getHead();
        Field[] fieldsHB = hb.getClass().getDeclaredFields();
        List<FieldMsg> fieldHeadList = new ArrayList<FieldMsg>();
        for (Field field : fieldsHB) {
            field.setAccessible(true);
            if (field.get(hb) != null) {
                FieldMsg fieldMsg = new FieldMsg(field.getName(), (String) field.get(hb));
                fieldHeadList.add(fieldMsg);
            }
        }
        HeadMsg hm = new HeadMsg(fieldHeadList);

        return new ResMsg(hm, new ResBodyMsg());
    }

    /**
     * Parses the questionnaire-submission request. Head fields are copied first, then flat body
     * fields onto a new body bean. A null body field list leaves that bean at its defaults, while
     * a null head list or missing body throws.
     */
    public static Req3FC019Bean convertMsgToBean3FC019(ReqMsg msg) throws Exception {
        HeadMsg headMsg = msg.getHead();
        List<FieldMsg> fieldMsgList = headMsg.getFieldList();
        HeadBean headBean = new HeadBean();
        for (FieldMsg field : fieldMsgList) {
            BeanUtils.setProperty(headBean, field.getName(), field.getValue());
            System.out.println(field.getName() + "  " + field.getValue());
        }

        ReqBodyMsg reqBodyMsg = msg.getBody();
        List<FieldMsg> bodyFieldMsgList = reqBodyMsg.getFieldList();
        ReqBody3FC019Bean bodyBean = new ReqBody3FC019Bean();
        if (bodyFieldMsgList != null) {
            for (FieldMsg field : bodyFieldMsgList) {
                BeanUtils.setProperty(bodyBean, field.getName(), field.getValue());
                System.out.println(field.getName() + "  " + field.getValue());
            }
        }

        return new Req3FC019Bean(headBean, bodyBean);
    }

    /**
     * <p>
     * 转化风险问卷注册申请的返回报文
     */
    public static ResMsg convertBeanToMsg3FC026(Res3FC026Bean bean) throws Exception {
        // The registration response is head only: non-null String head fields, followed by an
        // empty body.
        HeadBean hb = bean.getHead();
        Field[] fieldsHB = hb.getClass().getDeclaredFields();
        List<FieldMsg> fieldHeadList = new ArrayList<FieldMsg>();
        for (Field field : fieldsHB) {
            field.setAccessible(true);
            if (field.get(hb) != null) {
                FieldMsg fieldMsg = new FieldMsg(field.getName(), (String) field.get(hb));
                fieldHeadList.add(fieldMsg);
            }
        }
        HeadMsg hm = new HeadMsg(fieldHeadList);

        return new ResMsg(hm, new ResBodyMsg());
    }

    /**
     * Parses the registration request into head and flat body beans by property name. The body
     * must be present, but its field list may be null.
     */
    public static Req3FC026Bean convertMsgToBean3FC026(ReqMsg msg) throws Exception {
        HeadMsg headMsg = msg.getHead();
        List<FieldMsg> fieldMsgList = headMsg.getFieldList();
        HeadBean headBean = new HeadBean();
        for (FieldMsg field : fieldMsgList) {
            BeanUtils.setProperty(headBean, field.getName(), field.getValue());
            System.out.println(field.getName() + "  " + field.getValue());
        }

        ReqBodyMsg reqBodyMsg = msg.getBody();
        List<FieldMsg> bodyFieldMsgList = reqBodyMsg.getFieldList();
        ReqBody3FC026Bean bodyBean = new ReqBody3FC026Bean();
        if (bodyFieldMsgList != null) {
            for (FieldMsg field : bodyFieldMsgList) {
                BeanUtils.setProperty(bodyBean, field.getName(), field.getValue());
                System.out.println(field.getName() + "  " + field.getValue());
            }
        }

        return new Req3FC026Bean(headBean, bodyBean);
    }

    /**
     * <p>
     * 转化使用黄金协议出入金回调请求的返回报文
     */
    public static ResMsg convertBeanToMsg3FC101(Res3FC101Bean bean) throws Exception {
        // The deposit/withdrawal callback response is head only. The head must be non-null, and
        // its non-null fields must be Strings.
        HeadBean hb = bean.getHead();
        Field[] fieldsHB = hb.getClass().getDeclaredFields();
        List<FieldMsg> fieldHeadList = new ArrayList<FieldMsg>();
        for (Field field : fieldsHB) {
            field.setAccessible(true);
            if (field.get(hb) != null) {
                FieldMsg fieldMsg = new FieldMsg(field.getName(), (String) field.get(hb));
                fieldHeadList.add(fieldMsg);
            }
        }
        HeadMsg hm = new HeadMsg(fieldHeadList);

        return new ResMsg(hm, new ResBodyMsg());
    }

    /**
     * Parses a request whose body is a list of records rather than flat fields. Each RecordMsg
     * becomes a Record3FC101Bean, appended to the body bean's list in message order.
     */
    public static Req3FC101Bean convertMsgToBean3FC101(ReqMsg msg) throws Exception {
        HeadMsg headMsg = msg.getHead();
        List<FieldMsg> fieldMsgList = headMsg.getFieldList();
        HeadBean headBean = new HeadBean();
        for (FieldMsg field : fieldMsgList) {
            BeanUtils.setProperty(headBean, field.getName(), field.getValue());
            System.out.println(field.getName() + "  " + field.getValue());
        }

        ReqBodyMsg reqBodyMsg = msg.getBody();
        // Neither the record node nor its record list is null-checked here, so the request must
        // carry a node with a non-null list. An empty list gives a body with no records.
        List<RecordMsg> recordList = reqBodyMsg.getFieldListNode().getRecordList();
        ReqBody3FC101Bean bodyBean = new ReqBody3FC101Bean();
        for (RecordMsg recordMsg : recordList) {
            // A new record bean for each RecordMsg, so every list entry holds only its own
            // record's values.
            Record3FC101Bean recordBean = new Record3FC101Bean();
            List<FieldMsg> fieldList = recordMsg.getFieldList();
            for (FieldMsg fieldMsg : fieldList) {
                // Field names are matched to Record3FC101Bean properties. Unknown names are
                // skipped, and a repeated name keeps its last value.
                BeanUtils.setProperty(recordBean, fieldMsg.getName(), fieldMsg.getValue());
                System.out.println(fieldMsg.getName() + "  " + fieldMsg.getValue());
            }
            // Records are appended through getList(), so that getter must return a non-null,
            // mutable list that the body bean keeps; otherwise this call throws or the records
            // never reach the result.
            bodyBean.getList().add(recordBean);
        }

        return new Req3FC101Bean(headBean, bodyBean);
    }

    /**
     * <p>
     * 转化使用黄金协议出入金回调请求的返回报文
     */
    public static ResMsg convertBeanToMsg3FC103(Res3FC103Bean bean) throws Exception {
        // This response is head only, built by the same reflection pass as the 101 response, with
        // an empty ResBodyMsg as the body.
        HeadBean hb = bean.getHead();
        Field[] fieldsHB = hb.getClass().getDeclaredFields();
        List<FieldMsg> fieldHeadList = new ArrayList<FieldMsg>();
        for (Field field : fieldsHB) {
            field.setAccessible(true);
            if (field.get(hb) != null) {
                FieldMsg fieldMsg = new FieldMsg(field.getName(), (String) field.get(hb));
                fieldHeadList.add(fieldMsg);
            }
        }
        HeadMsg hm = new HeadMsg(fieldHeadList);

        return new ResMsg(hm, new ResBodyMsg());
    }

    /**
     * Parses a record-list request the same way as the 101 parser. Each RecordMsg becomes a
     * Record3FC103Bean in message order, and the record node and its list must both be present.
     */
    public static Req3FC103Bean convertMsgToBean3FC103(ReqMsg msg) throws Exception {
        HeadMsg headMsg = msg.getHead();
        List<FieldMsg> fieldMsgList = headMsg.getFieldList();
        HeadBean headBean = new HeadBean();
        for (FieldMsg field : fieldMsgList) {
            BeanUtils.setProperty(headBean, field.getName(), field.getValue());
            System.out.println(field.getName() + "  " + field.getValue());
        }

        ReqBodyMsg reqBodyMsg = msg.getBody();
        // The record list is iterated directly, so a missing node or a null list throws before any
        // record is read.
        List<RecordMsg> recordList = reqBodyMsg.getFieldListNode().getRecordList();
        ReqBody3FC103Bean bodyBean = new ReqBody3FC103Bean();
        for (RecordMsg recordMsg : recordList) {
            // A fresh bean per record keeps the records independent of each other.
            Record3FC103Bean recordBean = new Record3FC103Bean();
            List<FieldMsg> fieldList = recordMsg.getFieldList();
            for (FieldMsg fieldMsg : fieldList) {
                BeanUtils.setProperty(recordBean, fieldMsg.getName(), fieldMsg.getValue());
                System.out.println(fieldMsg.getName() + "  " + fieldMsg.getValue());
            }
            // Each record is appended to the list returned by getList(), which must be non-null
            // and mutable for the record to end up in the returned body.
            bodyBean.getList().add(recordBean);
        }

        return new Req3FC103Bean(headBean, bodyBean);
    }

    /**
     * <p>
     * 转化黄金协议签约开户报文
     */
    public static ReqMsg convertBeanToMsg3FC034(Req3FC034Bean bean) throws Exception {
        // Account-opening request head: only non-null String fields are emitted, in
        // getDeclaredFields order.
        HeadBean hb = bean.getHead();
        Field[] fieldsHB = hb.getClass().getDeclaredFields();
        List<FieldMsg> fieldHeadList = new ArrayList<FieldMsg>();
        for (Field field : fieldsHB) {
            field.setAccessible(true);
            if (field.get(hb) != null) {
                FieldMsg fieldMsg = new FieldMsg(field.getName(), (String) field.get(hb));
                fieldHeadList.add(fieldMsg);
            }
        }
        HeadMsg hm = new HeadMsg(fieldHeadList);

        // The account-opening body is flattened into plain FieldMsg entries; this transaction
        // carries no record node.
        ReqBody3FC034Bean bodyBean = bean.getBody();
        Field[] fieldsBB = bodyBean.getClass().getDeclaredFields();
        List<FieldMsg> fieldBodyList = new ArrayList<FieldMsg>();
        for (Field field : fieldsBB) {
            field.setAccessible(true);
            if (field.get(bodyBean) != null) {
                FieldMsg fieldMsg = new FieldMsg(field.getName(), (String) field.get(bodyBean));
                fieldBodyList.add(fieldMsg);
            }
        }
        ReqBodyMsg reqBodyMsg = new ReqBodyMsg(fieldBodyList);

        return new ReqMsg(hm, reqBodyMsg);
    }

    /**
     * <p>
     * 转化黄金协议签约开户报文返回的报文
     */
    public static Res3FC034Bean convertMsgToBean3FC034(ResMsg msg) throws Exception {
        // Account-opening response head: each FieldMsg is copied by property name and echoed to
        // standard output.
        HeadMsg headMsg = msg.getHead();
        List<FieldMsg> fieldMsgList = headMsg.getFieldList();
        HeadBean headBean = new HeadBean();
        for (FieldMsg field : fieldMsgList) {
            BeanUtils.setProperty(headBean, field.getName(), field.getValue());
            System.out.println(field.getName() + "  " + field.getValue());
        }

        // Body fields are copied onto a new ResBody3FC034Bean. A null field list is skipped, but
        // the body object itself must exist.
        ResBodyMsg bodyMsg = msg.getBody();
        List<FieldMsg> bodyFieldMsgList = bodyMsg.getFieldList();
        ResBody3FC034Bean bodyBean = new ResBody3FC034Bean();
        if (bodyFieldMsgList != null) {
            for (FieldMsg field : bodyFieldMsgList) {
                BeanUtils.setProperty(bodyBean, field.getName(), field.getValue());
                System.out.println(field.getName() + "  " + field.getValue());
            }
        }

        return new Res3FC034Bean(headBean, bodyBean);
    }

    /**
     * <p>
     * 转化签约委托报文
     */
    public static ReqMsg convertBeanToMsg3FC023(Req3FC023Bean bean) throws Exception {
        // Entrustment request head, built by the shared reflection pass: fields that are null are
        // left out.
        HeadBean hb = bean.getHead();
        Field[] fieldsHB = hb.getClass().getDeclaredFields();
        List<FieldMsg> fieldHeadList = new ArrayList<FieldMsg>();
        for (Field field : fieldsHB) {
            field.setAccessible(true);
            if (field.get(hb) != null) {
                FieldMsg fieldMsg = new FieldMsg(field.getName(), (String) field.get(hb));
                fieldHeadList.add(fieldMsg);
            }
        }
        HeadMsg hm = new HeadMsg(fieldHeadList);

        // Entrustment body fields are flattened. Every non-null field must be a String for the
        // cast to succeed.
        ReqBody3FC023Bean bodyBean = bean.getBody();
        Field[] fieldsBB = bodyBean.getClass().getDeclaredFields();
        List<FieldMsg> fieldBodyList = new ArrayList<FieldMsg>();
        for (Field field : fieldsBB) {
            field.setAccessible(true);
            if (field.get(bodyBean) != null) {
                FieldMsg fieldMsg = new FieldMsg(field.getName(), (String) field.get(bodyBean));
                fieldBodyList.add(fieldMsg);
            }
        }
        ReqBodyMsg reqBodyMsg = new ReqBodyMsg(fieldBodyList);

        return new ReqMsg(hm, reqBodyMsg);
    }

    /**
     * <p>
     * 转化签约委托报文返回的报文
     */
    public static Res3FC023Bean convertMsgToBean3FC023(ResMsg msg) throws Exception {
        // The entrustment response head is parsed like the others. Its field list must be
        // non-null.
        HeadMsg headMsg = msg.getHead();
        List<FieldMsg> fieldMsgList = headMsg.getFieldList();
        HeadBean headBean = new HeadBean();
        for (FieldMsg field : fieldMsgList) {
            BeanUtils.setProperty(headBean, field.getName(), field.getValue());
            System.out.println(field.getName() + "  " + field.getValue());
        }

        // Flat body fields go onto a new ResBody3FC023Bean. A null list yields a bean with default
        // values.
        ResBodyMsg bodyMsg = msg.getBody();
        List<FieldMsg> bodyFieldMsgList = bodyMsg.getFieldList();
        ResBody3FC023Bean bodyBean = new ResBody3FC023Bean();
        if (bodyFieldMsgList != null) {
            for (FieldMsg field : bodyFieldMsgList) {
                BeanUtils.setProperty(bodyBean, field.getName(), field.getValue());
                System.out.println(field.getName() + "  " + field.getValue());
            }
        }

        return new Res3FC023Bean(headBean, bodyBean);
    }

    /**
     * <p>
     * 转化黄金协议变更签约账户协议
     */
    public static ReqMsg convertBeanToMsg3FC014(Req3FC014Bean bean) throws Exception {
        // Account-change request head: the non-null String fields of the HeadBean become FieldMsg
        // entries.
        HeadBean hb = bean.getHead();
        Field[] fieldsHB = hb.getClass().getDeclaredFields();
        List<FieldMsg> fieldHeadList = new ArrayList<FieldMsg>();
        for (Field field : fieldsHB) {
            field.setAccessible(true);
            if (field.get(hb) != null) {
                FieldMsg fieldMsg = new FieldMsg(field.getName(), (String) field.get(hb));
                fieldHeadList.add(fieldMsg);
            }
        }
        HeadMsg hm = new HeadMsg(fieldHeadList);

        // The account-change body bean must be non-null. Its null fields are omitted, and the rest
        // go out as flat fields.
        ReqBody3FC014Bean bodyBean = bean.getBody();
        Field[] fieldsBB = bodyBean.getClass().getDeclaredFields();
        List<FieldMsg> fieldBodyList = new ArrayList<FieldMsg>();
        for (Field field : fieldsBB) {
            field.setAccessible(true);
            if (field.get(bodyBean) != null) {
                FieldMsg fieldMsg = new FieldMsg(field.getName(), (String) field.get(bodyBean));
                fieldBodyList.add(fieldMsg);
            }
        }
        ReqBodyMsg reqBodyMsg = new ReqBodyMsg(fieldBodyList);

        return new ReqMsg(hm, reqBodyMsg);
    }

    /**
     * <p>
     * 转化黄金协议变更签约账户返回的报文
     */
    public static Res3FC014Bean convertMsgToBean3FC014(ResMsg msg) throws Exception {
        // Account-change response head: FieldMsg values are copied onto a new HeadBean by property
        // name.
        HeadMsg headMsg = msg.getHead();
        List<FieldMsg> fieldMsgList = headMsg.getFieldList();
        HeadBean headBean = new HeadBean();
        for (FieldMsg field : fieldMsgList) {
            BeanUtils.setProperty(headBean, field.getName(), field.getValue());
            System.out.println(field.getName() + "  " + field.getValue());
        }

        // The body must be present, but its field list may be null, in which case the
        // ResBody3FC014Bean keeps its defaults.
        ResBodyMsg bodyMsg = msg.getBody();
        List<FieldMsg> bodyFieldMsgList = bodyMsg.getFieldList();
        ResBody3FC014Bean bodyBean = new ResBody3FC014Bean();
        if (bodyFieldMsgList != null) {
            for (FieldMsg field : bodyFieldMsgList) {
                BeanUtils.setProperty(bodyBean, field.getName(), field.getValue());
                System.out.println(field.getName() + "  " + field.getValue());
            }
        }

        // The result pairs the parsed head with the body bean, which is returned even when no body
        // fields were copied.
        return new Res3FC014Bean(headBean, bodyBean);
    }
}
