-- The licence database of the licence tools (Sourcecode.*), written from their SQL.
-- The three licence tables are read by position: id, username, password, hwkey, macid, issue_date, expire_date.
CREATE DATABASE IF NOT EXISTS commetrix_license_manager;

CREATE TABLE IF NOT EXISTS commetrix_license_manager.commetrix_analyzer_license (
	id INT AUTO_INCREMENT PRIMARY KEY,
	username VARCHAR(255),
	password VARCHAR(255),
	hwkey VARCHAR(255),
	macid VARCHAR(255),
	issue_date DATE,
	expire_date DATE
);

CREATE TABLE IF NOT EXISTS commetrix_license_manager.commetrix_producer_license LIKE commetrix_license_manager.commetrix_analyzer_license;

CREATE TABLE IF NOT EXISTS commetrix_license_manager.commetrix_analyzer_test_license LIKE commetrix_license_manager.commetrix_analyzer_license;

-- Test licence requests: the test licence creator reads nine columns, the 4th is the user and the 5th the password,
-- and marks a request done with created = 1.
CREATE DATABASE IF NOT EXISTS cmxadmin;

CREATE TABLE IF NOT EXISTS cmxadmin.license (
	id INT AUTO_INCREMENT PRIMARY KEY,
	request_date DATETIME,
	name VARCHAR(255),
	user VARCHAR(255),
	password VARCHAR(255),
	email VARCHAR(255),
	hwkey VARCHAR(255),
	comment VARCHAR(255),
	created INT DEFAULT 0
);
