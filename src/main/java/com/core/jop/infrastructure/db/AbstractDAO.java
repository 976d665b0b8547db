/*
 * Hibernate 3 data access base working on one mapped class, voClass, through the session of the
 * thread's current business call. Writes flush at once. query builds a Criteria from DBQueryParam:
 * condition fields named _op_property become restrictions, _orderby becomes ordering, select
 * fields become projections, and page settings become row limits. The total row count comes from a
 * separate count query. queryByNamedSqlQuery runs a named SQL query and applies the same
 * conditions, sorting and paging in memory on the returned rows. String values are converted to
 * the VO property's type before comparing.
 */
package com.core.jop.infrastructure.db;

import com.core.jop.infrastructure.db.hibernate3.Hibernate3SessionManager;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.beanutils.ConvertUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.hibernate.Criteria;
import org.hibernate.EntityMode;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.engine.NamedSQLQueryDefinition;
import org.hibernate.engine.SessionFactoryImplementor;
import org.hibernate.metadata.ClassMetadata;
import org.hibernate.transform.Transformers;
import org.hibernate.type.TypeResolver;

/**
 * 数据访问基类(Hibernate 3): 增删改、按主键或属性查找, 以及按 DBQueryParam 的条件、排序、分页和
 * 查询字段进行查询; 命名SQL查询的结果同样按参数的条件、排序和分页处理。
 */
public abstract class AbstractDAO {

	/**
	 * Example: the field name _sk_userName gives operator "sk" and property "userName"; the whole
	 * field name must match.
	 */
	private static final Pattern CONDITION = Pattern
			.compile("_(se|sne|sk|ski|snl|snm|ne|dnl|dnm)_(\\w+)");

	private Class voClass;

	protected DBAccessUser user;

	public AbstractDAO() {
	}

	public AbstractDAO(Class voClass) {
		this.voClass = voClass;
	}

	public Class getVoClass() {
		return voClass;
	}

	public void setVoClass(Class voClass) {
		this.voClass = voClass;
	}

	public void setUser(DBAccessUser user) {
		this.user = user;
	}

	/**
	 * Throws unless called inside a business call opened through BOFactory.
	 */
	protected Session getSession() {
		return Hibernate3SessionManager.currentSession();
	}

	public Object create(Object vo) throws Exception {
		Session session = getSession();
		// Flushing makes the insert run now, so database errors surface from this call.
		session.save(vo);
		session.flush();
		return vo;
	}

	public Object update(Object vo) throws Exception {
		Session session = getSession();
		// merge returns the persistent copy; the passed vo stays detached, so callers should use
		// the returned object.
		Object merged = session.merge(vo);
		session.flush();
		return merged;
	}

	/**
	 * 删除VO对应的行; VO 可以是本DAO之外的映射类
	 */
	public void remove(Object vo) throws Exception {
		Session session = getSession();
		// When the vo's own class is not mapped, voClass's mapping reads the identifier from it;
		// the row is loaded first, and a missing row deletes nothing.
		Class cls = session.getSessionFactory().getClassMetadata(vo.getClass()) == null ? voClass : vo.getClass();
		ClassMetadata meta = session.getSessionFactory().getClassMetadata(cls);
		delete(session.get(cls, meta.getIdentifier(vo, EntityMode.POJO)));
	}

	public void removeByPk(Serializable pk) throws Exception {
		delete(findByPk(pk));
	}

	private void delete(Object persistent) {
		if (persistent != null) {
			Session session = getSession();
			session.delete(persistent);
			session.flush();
		}
	}

	/**
	 * 按主键查找; 组合主键时传入设好主键字段的VO
	 */
	public Object findByPk(Serializable pk) throws Exception {
		if (pk == null)
			return null;
		ClassMetadata meta = getSession().getSessionFactory().getClassMetadata(voClass);
		Class idClass = meta.getIdentifierType().getReturnedClass();
		// A String key is converted to the identifier type, for example "42" to 42L for a Long id;
		// a composite-key VO is already of the id class and passes through unchanged.
		if (pk instanceof String && !idClass.isInstance(pk))
			pk = (Serializable) ConvertUtils.convert((String) pk, idClass);
		return getSession().get(voClass, pk);
	}

	/**
	 * 按属性值查找第一条, 没有时返回 null
	 */
	public Object findByProperty(String property, Object value) throws Exception {
		Criteria criteria = getSession().createCriteria(voClass);
		// A String value is converted to the property's type, for example "5" to 5 for an Integer
		// property.
		criteria.add(Restrictions.eq(property, convert(value, property)));
		criteria.setMaxResults(1);
		List list = criteria.list();
		return list.isEmpty() ? null : list.get(0);
	}

	public Collection findAll() throws Exception {
		return getSession().createCriteria(voClass).list();
	}

	public DataPackage query(DBQueryParam param) throws Exception {
		return query(param, 0);
	}

	/**
	 * 按参数查询, maxRows 大于0时最多取这么多行
	 */
	public DataPackage query(DBQueryParam param, int maxRows) throws Exception {
		DataPackage dp = new DataPackage();
		// Counted on its own Criteria before ordering and paging are added, so rowCount is every
		// matching row, not just the page.
		int rowCount = count(param);
		Criteria criteria = criteria(param);
		String orderby = param.get_orderby();
		if (orderby != null) {
			// Example: "name desc, id" orders by name descending and then by id ascending; an
			// empty item such as a leading comma is skipped.
			String[] items = orderby.split(",");
			for (int i = 0; i < items.length; i++) {
				String[] parts = items[i].trim().split("\\s+");
				if (parts[0].length() == 0)
					continue;
				boolean desc = parts.length > 1 && "desc".equalsIgnoreCase(parts[1]);
				criteria.addOrder(desc ? Order.desc(parts[0]) : Order.asc(parts[0]));
			}
		}
		List fields = param.getSelectFields();
		// Each field is aliased by its own name. Rows become voClass beans when
		// selectFieldsUseVOType is set, otherwise maps keyed by field name when there are several
		// fields. A single field gives plain values.
		if (fields != null && !fields.isEmpty()) {
			ProjectionList projections = Projections.projectionList();
			for (int i = 0; i < fields.size(); i++) {
				String field = (String) fields.get(i);
				projections.add(Projections.property(field), field);
			}
			criteria.setProjection(projections);
			if (param.isSelectFieldsUseVOType())
				criteria.setResultTransformer(Transformers.aliasToBean(voClass));
			else if (fields.size() > 1)
				criteria.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		}
		// maxRows takes precedence over paging, and pageNo and pageSize then keep DataPackage's
		// defaults.
		if (maxRows > 0) {
			criteria.setMaxResults(maxRows);
		} else if (isPaged(param)) {
			int size = Integer.parseInt(param.get_pagesize());
			int page = pageNo(param);
			// Example: page 3 with size 20 starts at row 40 and takes at most 20 rows.
			criteria.setFirstResult((page - 1) * size);
			criteria.setMaxResults(size);
			dp.setPageNo(page);
			dp.setPageSize(size);
		}
		dp.setDatas(criteria.list());
		dp.setRowCount(rowCount);
		return dp;
	}

	public int count(DBQueryParam param) throws Exception {
		Criteria criteria = criteria(param);
		criteria.setProjection(Projections.rowCount());
		return ((Number) criteria.uniqueResult()).intValue();
	}

	/**
	 * 执行命名SQL查询, 再按参数的条件、排序与分页取结果
	 */
	public DataPackage queryByNamedSqlQuery(String queryName, DBQueryParam param) throws Exception {
		// Every row the SQL returns is loaded, then filtered, sorted and paged in memory.
		List rows = namedQuery(queryName, param, true).list();
		List result = new ArrayList();
		for (Iterator it = rows.iterator(); it.hasNext();) {
			Object row = it.next();
			if (matches(row, param))
				result.add(row);
		}
		sort(result, param.get_orderby());
		DataPackage dp = new DataPackage();
		// The count is taken after filtering and before paging.
		dp.setRowCount(result.size());
		if (isPaged(param)) {
			int size = Integer.parseInt(param.get_pagesize());
			int page = pageNo(param);
			// Example: with 45 matching rows and size 20, page 3 gives rows 40 to 44, and page 5
			// starts at 45 and is empty; the copy detaches the page from the full list.
			int from = Math.min((page - 1) * size, result.size());
			result = new ArrayList(result.subList(from, Math.min(from + size, result.size())));
			dp.setPageNo(page);
			dp.setPageSize(size);
		}
		dp.setDatas(result);
		return dp;
	}

	/**
	 * 执行返回单一结果的命名SQL查询
	 */
	public Object queryUniqueByNamedSqlQuery(String queryName, DBQueryParam param) throws Exception {
		return namedQuery(queryName, param, false).uniqueResult();
	}

	/**
	 * 无查询字段时, entityRows 为真则每行是本DAO的VO, 否则是SQL返回的值
	 */
	private SQLQuery namedQuery(String queryName, DBQueryParam param, boolean entityRows) {
		Session session = getSession();
		// Flushing first lets the SQL see changes made earlier in the same session.
		session.flush();
		SessionFactoryImplementor factory = (SessionFactoryImplementor) session.getSessionFactory();
		NamedSQLQueryDefinition definition = factory.getNamedSQLQuery(queryName);
		if (definition == null)
			throw new IllegalArgumentException("未定义的命名查询: " + queryName);
		SQLQuery query = session.createSQLQuery(definition.getQueryString());
		List fields = param.getSelectFields();
		// With no select fields, entity rows map to voClass; for a unique result the SQL's own
		// values are returned.
		if (fields == null || fields.isEmpty()) {
			if (entityRows)
				query.addEntity(voClass);
		} else {
			Map classes = param.getSelectFieldsClass();
			for (int i = 0; i < fields.size(); i++) {
				String field = (String) fields.get(i);
				// A class from selectFieldsClass fixes the scalar's Hibernate type by class name;
				// otherwise Hibernate infers it.
				Class cls = classes == null ? null : (Class) classes.get(field);
				if (cls != null)
					query.addScalar(field, new TypeResolver().basic(cls.getName()));
				else
					query.addScalar(field);
			}
			if (param.isSelectFieldsUseVOType())
				query.setResultTransformer(Transformers.aliasToBean(voClass));
			else if (fields.size() > 1)
				query.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		}
		// Each named parameter takes the queryConditions entry with the same name, and a name
		// absent from the map gets null. A Collection is bound as a list, as for IN (:ids).
		String[] names = query.getNamedParameters();
		for (int i = 0; i < names.length; i++) {
			Object value = param.getQueryConditions().get(names[i]);
			if (value instanceof Collection)
				query.setParameterList(names[i], (Collection) value);
			else
				query.setParameter(names[i], value);
		}
		return query;
	}

	private boolean isPaged(DBQueryParam param) {
		// Example: a page size of "0", also with spaces around it, or queryAll set means no
		// paging.
		return !param.isQueryAll() && param.get_pagesize() != null
				&& !"0".equals(param.get_pagesize().trim());
	}

	private int pageNo(DBQueryParam param) {
		String page = param.get_pageno();
		// A blank page number means 1, and values below 1 such as "0" or "-2" are raised to 1.
		return page == null || page.trim().length() == 0 ? 1 : Math.max(1, Integer.parseInt(page.trim()));
	}

	/**
	 * 参数中不为空的 _操作符_属性 条件, 只取VO有的属性: {操作符, 属性, 值}
	 */
	private List conditions(DBQueryParam param) throws Exception {
		Map props = properties(voClass);
		List list = new ArrayList();
		// Only fields declared in subclasses count, walking up to but not including DBQueryParam;
		// a plain DBQueryParam yields no conditions.
		for (Class c = param.getClass(); c != DBQueryParam.class; c = c.getSuperclass()) {
			Field[] fields = c.getDeclaredFields();
			for (int i = 0; i < fields.length; i++) {
				Matcher m = CONDITION.matcher(fields[i].getName());
				// A condition on a property that voClass lacks is ignored rather than failing.
				if (!m.matches() || !props.containsKey(m.group(2)))
					continue;
				fields[i].setAccessible(true);
				Object value = fields[i].get(param);
				if (value == null || value.toString().trim().length() == 0)
					continue;
				// Each value is stored as its trimmed toString, so non-String fields work too.
				list.add(new Object[] { m.group(1), m.group(2), value.toString().trim() });
			}
		}
		return list;
	}

	private Criteria criteria(DBQueryParam param) throws Exception {
		Criteria criteria = getSession().createCriteria(voClass);
		for (Iterator it = conditions(param).iterator(); it.hasNext();) {
			Object[] c = (Object[]) it.next();
			String op = (String) c[0], prop = (String) c[1], value = (String) c[2];
			// Mapping: sk and ski give %value% like and ilike, sne gives not equal, snl and dnl
			// give >=, snm gives <=, dnm gives < the next instant, and se and ne give equals.
			if ("sk".equals(op))
				criteria.add(Restrictions.like(prop, "%" + value + "%"));
			else if ("ski".equals(op))
				criteria.add(Restrictions.ilike(prop, "%" + value + "%"));
			else if ("sne".equals(op))
				criteria.add(Restrictions.ne(prop, convert(value, prop)));
			else if ("snl".equals(op) || "dnl".equals(op))
				criteria.add(Restrictions.ge(prop, convert(value, prop)));
			else if ("snm".equals(op))
				criteria.add(Restrictions.le(prop, convert(value, prop)));
			else if ("dnm".equals(op))
				criteria.add(Restrictions.lt(prop, dayAfter(value)));
			else
				criteria.add(Restrictions.eq(prop, convert(value, prop)));
		}
		return criteria;
	}

	/**
	 * 命名查询的一行是否满足参数的条件
	 */
	private boolean matches(Object row, DBQueryParam param) throws Exception {
		// Scalar or array rows cannot be read by property name and pass unfiltered.
		if (!(row instanceof BaseVO) && !(row instanceof Map))
			return true;
		List fields = param.getSelectFields();
		for (Iterator it = conditions(param).iterator(); it.hasNext();) {
			Object[] c = (Object[]) it.next();
			String op = (String) c[0], prop = (String) c[1], value = (String) c[2];
			// When select fields are given, rows only hold those fields, so conditions on other
			// properties are skipped.
			if (fields != null && !fields.isEmpty() && !fields.contains(prop))
				continue;
			Object v = row instanceof Map ? ((Map) row).get(prop) : PropertyUtils.getProperty(row, prop);
			// A null value fails any condition.
			if (v == null)
				return false;
			// sk is a case-sensitive substring test; ski lowercases both sides.
			if ("sk".equals(op) && v.toString().indexOf(value) < 0)
				return false;
			if ("ski".equals(op) && v.toString().toLowerCase().indexOf(value.toLowerCase()) < 0)
				return false;
			if ("dnm".equals(op) && compare(v, dayAfter(value)) >= 0)
				return false;
			// This comparison rejects only for se, ne, sne, snl, dnl and snm; sk, ski and dnm were
			// decided above.
			int cmp = compare(v, convert(value, prop));
			if (("se".equals(op) || "ne".equals(op)) && cmp != 0 || "sne".equals(op) && cmp == 0
					|| ("snl".equals(op) || "dnl".equals(op)) && cmp < 0 || "snm".equals(op) && cmp > 0)
				return false;
		}
		return true;
	}

	private void sort(List rows, String orderby) {
		if (orderby == null || orderby.trim().length() == 0)
			return;
		// Each key is applied in turn and breaks ties left by the ones before it; Collections.sort
		// is stable, so rows equal on all keys keep their query order.
		final String[] items = orderby.split(",");
		Collections.sort(rows, new Comparator() {
			public int compare(Object a, Object b) {
				for (int i = 0; i < items.length; i++) {
					String[] parts = items[i].trim().split("\\s+");
					int cmp = AbstractDAO.compare(value(a, parts[0]), value(b, parts[0]));
					if (cmp != 0)
						return parts.length > 1 && "desc".equalsIgnoreCase(parts[1]) ? -cmp : cmp;
				}
				return 0;
			}
		});
	}

	private static Object value(Object row, String prop) {
		try {
			// An unreadable property reads as null, which sorts first.
			return row instanceof Map ? ((Map) row).get(prop) : PropertyUtils.getProperty(row, prop);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Nulls sort first, numbers compare by double value so Integer 5 equals Long 5, and dates
	 * compare by millisecond. Mixed types compare as strings, so Integer 10 sorts before the
	 * String "9".
	 */
	private static int compare(Object a, Object b) {
		if (a == null || b == null)
			return a == b ? 0 : (a == null ? -1 : 1);
		if (a instanceof Number && b instanceof Number)
			return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
		if (a instanceof Date && b instanceof Date)
			return Long.compare(((Date) a).getTime(), ((Date) b).getTime());
		if (a instanceof Comparable && a.getClass().isInstance(b))
			return ((Comparable) a).compareTo(b);
		return a.toString().compareTo(b.toString());
	}

	/**
	 * 把字符串值转为VO属性的类型
	 */
	private Object convert(Object value, String prop) throws Exception {
		PropertyDescriptor pd = (PropertyDescriptor) properties(voClass).get(prop);
		// Non-String values, unknown properties and String properties are returned as given.
		if (!(value instanceof String) || pd == null || pd.getPropertyType() == String.class)
			return value;
		if (Date.class.isAssignableFrom(pd.getPropertyType()))
			return parseDate((String) value);
		return ConvertUtils.convert((String) value, pd.getPropertyType());
	}

	private static Date parseDate(String value) throws Exception {
		// Text longer than ten characters is read with a time of day, shorter text as a date
		// alone.
		return new SimpleDateFormat(value.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(value);
	}

	/**
	 * 日期条件"不晚于": 只给日期时含当天全天
	 */
	private static Date dayAfter(String value) throws Exception {
		Calendar cal = Calendar.getInstance();
		cal.setTime(parseDate(value));
		// A date with time gets one second added, so "less than" still includes that second; a
		// date alone moves to midnight of the next day.
		if (value.length() > 10)
			cal.add(Calendar.SECOND, 1);
		else
			cal.add(Calendar.DATE, 1);
		return cal.getTime();
	}

	private static Map properties(Class cls) throws Exception {
		Map map = new HashMap();
		// The map includes the "class" property from getClass.
		PropertyDescriptor[] pds = Introspector.getBeanInfo(cls).getPropertyDescriptors();
		for (int i = 0; i < pds.length; i++)
			map.put(pds[i].getName(), pds[i]);
		return map;
	}
}
