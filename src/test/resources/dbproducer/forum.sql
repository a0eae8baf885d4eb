INSERT INTO network (networkID, elementtypeid, name, detail5) VALUES (1, 0, 'forum', 'en'), (2, 0, 'mail', 'en');
INSERT INTO node VALUES (1,1,0,'alice','Alice','sales',NULL,NULL), (2,1,0,'bob','Bob','support',NULL,NULL), (3,1,0,'carol','Carol','sales',NULL,NULL), (4,1,0,'dave','Dave','sales',NULL,NULL), (10,2,0,'xavier',NULL,NULL,NULL,NULL), (11,2,0,'yvonne',NULL,NULL,NULL,NULL);
INSERT INTO linkevent VALUES (1,1,'2008-01-01 10:00:00','Pricing question','The pricing of the new product is unclear to the customers','web',NULL,NULL,NULL,NULL), (2,1,'2008-01-02 10:00:00','Re: Pricing question','Pricing will be explained in the newsletter','web',NULL,NULL,NULL,NULL), (3,1,'2008-02-01 10:00:00','Newsletter draft',CONCAT('The newsletter draft mentions the product launch.', REPEAT(' More to come.', 30)),'mail',NULL,NULL,NULL,NULL), (4,1,'2008-03-01 10:00:00','Launch party','The launch party is on friday','mail',NULL,NULL,NULL,NULL), (5,1,'2008-03-05 10:00:00','Holiday','Carol takes a holiday','web',NULL,NULL,NULL,NULL), (10,2,'2008-01-01 10:00:00','Greetings','Hello there from the mail network',NULL,NULL,NULL,NULL,NULL);
INSERT INTO linkeventsender VALUES (1,1,1), (2,2,1), (3,1,1), (4,1,1), (5,3,1), (10,10,2);
INSERT INTO linkeventrecipient VALUES (1,2,1), (2,1,1), (3,2,1), (4,2,1), (5,1,1), (10,11,2);
INSERT INTO linkeventparent VALUES (2,1,1);
INSERT INTO nodedetailconfig VALUES (1,'email','mail address',1,0,0,0,1), (2,'name','full name',0,0,0,0,1), (3,'team','team',0,0,1,0,1);
INSERT INTO linkeventdetailconfig VALUES (1,'channel','channel',0,0,1,0,1);
INSERT INTO networkdetailconfig VALUES (5,'language','language',0,0,0,0,1);
