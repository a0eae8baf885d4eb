-- The tables of one user database (README "Server"): each client login name is a MariaDB account
-- with a database of the same name, and this script is run in that database.
-- Names as in server/db/tables; the *_tmp tables are made by DiscourseFactory on each load.
CREATE TABLE network (networkID BIGINT NOT NULL AUTO_INCREMENT, elementtypeid SMALLINT NOT NULL DEFAULT 0, name VARCHAR(63) NOT NULL, detail1 VARCHAR(255), detail2 VARCHAR(255), detail3 VARCHAR(255), detail4 VARCHAR(255), detail5 VARCHAR(255), PRIMARY KEY (networkID));
CREATE TABLE node (nodeID BIGINT NOT NULL, networkID BIGINT, aliasID BIGINT DEFAULT 0, detail1 VARCHAR(255), detail2 VARCHAR(255), detail3 VARCHAR(255), detail4 VARCHAR(255), detail5 VARCHAR(255), PRIMARY KEY (nodeID));
CREATE TABLE linkevent (linkeventID BIGINT NOT NULL, networkID BIGINT, linkeventdate TIMESTAMP NULL DEFAULT NULL, subject VARCHAR(255), content TEXT, detail1 VARCHAR(255), detail2 VARCHAR(255), detail3 VARCHAR(255), detail4 VARCHAR(255), detail5 VARCHAR(255), PRIMARY KEY (linkeventID));
CREATE TABLE linkeventsender (linkeventid BIGINT NOT NULL, sendernodeid BIGINT NOT NULL, networkID BIGINT, PRIMARY KEY (linkeventid, sendernodeid));
CREATE TABLE linkeventrecipient (linkeventid BIGINT NOT NULL, recipientnodeid BIGINT NOT NULL, networkID BIGINT, PRIMARY KEY (linkeventid, recipientnodeid));
CREATE TABLE linkeventparent (linkeventid BIGINT NOT NULL, parentlinkeventid BIGINT NOT NULL, networkID BIGINT, PRIMARY KEY (linkeventid, parentlinkeventid));
CREATE TABLE keyword (keywordID BIGINT NOT NULL, keyword VARCHAR(255) NOT NULL, networkID BIGINT, PRIMARY KEY (keywordID));
CREATE TABLE contentkeyword (ID BIGINT NOT NULL AUTO_INCREMENT, linkeventID BIGINT, keywordID BIGINT NOT NULL DEFAULT 0, frequency DOUBLE NOT NULL DEFAULT 0, networkID BIGINT, PRIMARY KEY (ID));
CREATE TABLE subjectkeyword (ID BIGINT NOT NULL AUTO_INCREMENT, linkeventID BIGINT, keywordID BIGINT NOT NULL DEFAULT 0, frequency DOUBLE NOT NULL DEFAULT 0, networkID BIGINT, PRIMARY KEY (ID));
CREATE TABLE document (linkeventID BIGINT NOT NULL, Content TEXT, networkID BIGINT, PRIMARY KEY (linkeventID));
CREATE TABLE similarity (linkeventID1 BIGINT NOT NULL, linkeventID2 BIGINT NOT NULL, similarity DOUBLE NOT NULL DEFAULT 0, networkID BIGINT NOT NULL, PRIMARY KEY (linkeventID1, linkeventID2, networkID));
CREATE TABLE stopword (Lang CHAR(2) NOT NULL, Word VARCHAR(128) NOT NULL, PRIMARY KEY (Lang, Word));
CREATE TABLE networkdetailconfig (detail INT NOT NULL, label VARCHAR(45) NOT NULL, description VARCHAR(45) NOT NULL, isReadOnly SMALLINT NOT NULL DEFAULT 0, isColor SMALLINT NOT NULL DEFAULT 0, isSize SMALLINT NOT NULL DEFAULT 0, isNumeric SMALLINT NOT NULL DEFAULT 0, networkID BIGINT NOT NULL, PRIMARY KEY (networkID, detail));
CREATE TABLE nodedetailconfig (detail INT NOT NULL, label VARCHAR(45) NOT NULL, description VARCHAR(45) NOT NULL, isReadOnly SMALLINT NOT NULL DEFAULT 0, isColor SMALLINT NOT NULL DEFAULT 0, isSize SMALLINT NOT NULL DEFAULT 0, isNumeric SMALLINT NOT NULL DEFAULT 0, networkID BIGINT NOT NULL, PRIMARY KEY (networkID, detail));
CREATE TABLE linkeventdetailconfig (detail INT NOT NULL, label VARCHAR(45) NOT NULL, description VARCHAR(45) NOT NULL, isReadOnly SMALLINT NOT NULL DEFAULT 0, isColor SMALLINT NOT NULL DEFAULT 0, isSize SMALLINT NOT NULL DEFAULT 0, isNumeric SMALLINT NOT NULL DEFAULT 0, networkID BIGINT NOT NULL, PRIMARY KEY (networkID, detail));
CREATE TABLE linkeventasnodedetailconfig (detail INT NOT NULL, label VARCHAR(45) NOT NULL, description VARCHAR(45) NOT NULL, isReadOnly SMALLINT NOT NULL DEFAULT 0, isColor SMALLINT NOT NULL DEFAULT 0, isSize SMALLINT NOT NULL DEFAULT 0, isNumeric SMALLINT NOT NULL DEFAULT 0, networkID BIGINT NOT NULL, PRIMARY KEY (networkID, detail));
