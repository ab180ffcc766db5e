-- The region database the picker reads (src/main/assets/BC696DCB.s3db), made from this file with
--   rm -f src/main/assets/BC696DCB.s3db && sqlite3 src/main/assets/BC696DCB.s3db < src/main/db/BC696DCB.sql
-- region_order: 2 province or municipality, 3 city, 4 district; a municipality's children are districts.
PRAGMA user_version = 1;
CREATE TABLE gc_region (
    id INTEGER PRIMARY KEY,
    region_code TEXT NOT NULL,
    region_name TEXT NOT NULL,
    parent_region_code TEXT,
    parent_region_name TEXT,
    region_order INTEGER NOT NULL,
    city_code TEXT
);
INSERT INTO gc_region VALUES
    (1,  '110000', '北京市', NULL,     NULL,     2, '110000'),
    (2,  '110101', '东城区', '110000', '北京市', 4, '110000'),
    (3,  '110102', '西城区', '110000', '北京市', 4, '110000'),
    (4,  '110105', '朝阳区', '110000', '北京市', 4, '110000'),
    (5,  '320000', '江苏省', NULL,     NULL,     2, NULL),
    (6,  '320100', '南京市', '320000', '江苏省', 3, '320100'),
    (7,  '320102', '玄武区', '320100', '南京市', 4, '320100'),
    (8,  '320104', '秦淮区', '320100', '南京市', 4, '320100'),
    (9,  '320500', '苏州市', '320000', '江苏省', 3, '320500'),
    (10, '320506', '吴中区', '320500', '苏州市', 4, '320500'),
    (11, '320508', '姑苏区', '320500', '苏州市', 4, '320500'),
    (12, '370000', '山东省', NULL,     NULL,     2, NULL),
    (13, '370100', '济南市', '370000', '山东省', 3, '370100'),
    (14, '370102', '历下区', '370100', '济南市', 4, '370100'),
    (15, '370103', '市中区', '370100', '济南市', 4, '370100'),
    (16, '370800', '济宁市', '370000', '山东省', 3, '370800'),
    (17, '370811', '任城区', '370800', '济宁市', 4, '370800'),
    (18, '370832', '梁山县', '370800', '济宁市', 4, '370800');
