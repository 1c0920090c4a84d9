-- Tables of the statements in FrameWork.xml

-- 敏感词
CREATE TABLE sensitive_words (
    word            VARCHAR(100) NOT NULL PRIMARY KEY
);

-- 用户 (消息通知名单)
CREATE TABLE users (
    user_id         VARCHAR(50)  NOT NULL PRIMARY KEY,
    role_id         VARCHAR(50),
    company_id      VARCHAR(50)
);

-- 消息
CREATE TABLE message_store (
    message_id      VARCHAR(36)  NOT NULL PRIMARY KEY,
    receive_role    VARCHAR(50),
    receive_unit    VARCHAR(50),
    receive_name    VARCHAR(50),
    theme           VARCHAR(200),
    content         VARCHAR(4000) NOT NULL,
    sent_time       VARCHAR(19)  NOT NULL,
    isread          INT,
    del_flag        VARCHAR(1),
    create_user     VARCHAR(50)  NOT NULL,
    create_time     VARCHAR(19),
    update_user     VARCHAR(50),
    update_time     VARCHAR(19)
);

-- 消息通知
CREATE TABLE message_notify (
    notify_id       VARCHAR(36)  NOT NULL PRIMARY KEY,
    message_id      VARCHAR(36)  NOT NULL,
    receive_name    VARCHAR(50)  NOT NULL,
    isread          INT,
    del_flag        VARCHAR(1),
    create_user     VARCHAR(50),
    create_time     VARCHAR(19),
    update_user     VARCHAR(50),
    update_time     VARCHAR(19)
);

-- 短信履历
CREATE TABLE sms_store (
    sms_id          VARCHAR(36)  NOT NULL PRIMARY KEY,
    sms_type        VARCHAR(50),
    phone_numbers   VARCHAR(1000),
    sms_content     VARCHAR(1000),
    sms_send_name   VARCHAR(50),
    product_no      VARCHAR(10),
    sms_status      VARCHAR(10),
    del_flag        VARCHAR(1),
    create_time     TIMESTAMP
);

-- 阿里/腾讯短信履历
CREATE TABLE sms_store_tencent_ali (
    sms_id          VARCHAR(36)  NOT NULL PRIMARY KEY,
    sms_type        VARCHAR(50),
    phone_numbers   VARCHAR(1000),
    params          VARCHAR(1000),
    sms_send_name   VARCHAR(50),
    sms_status      VARCHAR(10),
    del_flag        VARCHAR(1),
    create_time     TIMESTAMP
);
