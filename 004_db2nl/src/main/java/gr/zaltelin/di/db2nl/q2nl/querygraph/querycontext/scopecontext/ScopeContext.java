/*
 * Holds the facts gathered for one query scope: its GROUP BY and ORDER BY lists, predicates on a
 * count-star value, flags for DISTINCT, a count-star select item and TOP, and an aggregate mode.
 * All of these start empty, false or unset. The DISTINCT and TOP flags can only be switched on,
 * never off.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.scopecontext;

import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.CountStarValuePredicate;

import java.util.LinkedList;
import java.util.List;

public class ScopeContext {
	private GroupByList groupByList;
	private OrderByList orderByList;
	private List<CountStarValuePredicate> countStarValuePredicates;
	private boolean distinct;
	private boolean countStarInSelect;
	/**
	 * Boxed, so null can mean the mode is not yet decided, separately from true and false.
	 */
	private Boolean aggregateMode;
	private boolean topInSelect;
	/**
	 * Stays null until setTopValue is called, and keeps the text exactly as given.
	 */
	private String topValue;
	
	public ScopeContext(){
		this.groupByList = new GroupByList();
		this.orderByList = new OrderByList();
		this.countStarValuePredicates = new LinkedList<CountStarValuePredicate>();
		this.distinct = false;
		this.countStarInSelect = false;
		this.aggregateMode = null;
		this.topInSelect = false;
	}
	
	public GroupByList getGroupByList(){
		return this.groupByList;
	}
	
	public void setGroupByList(GroupByList groupByList){
		this.groupByList = groupByList;
	}
	
	public OrderByList getOrderByList(){
		return this.orderByList;
	}
	
	public void setOrderByList(OrderByList orderByList){
		this.orderByList = orderByList;
	}
	
	public boolean getDistinct(){
		return this.distinct;
	}
	
	public void setDistinct(){
		this.distinct = true;
	}
	
	public List<CountStarValuePredicate> getCountStarValuePredicates(){
		return this.countStarValuePredicates;
	}
	
	public void setCountStarInSelect(boolean countStarInSelect){
		this.countStarInSelect = countStarInSelect;
	}
	
	public Boolean getAggregateMode(){
		return this.aggregateMode;
	}
	
	public void setAggregateMode(Boolean aggregateMode){
		this.aggregateMode = aggregateMode;
	}
	
	/**
	 * Checks for null first, so replacing the list with null through the setter gives false rather
	 * than an exception. The same holds for the ORDER BY check.
	 */
	public boolean hasGroupBySection(){
		return this.groupByList != null && !this.groupByList.isEmpty();
	}
	
	public boolean hasOrderBySection(){
		return this.orderByList != null && !this.orderByList.isEmpty();
	}
	
	/**
	 * False both for an empty list and for a list that is missing.
	 */
	public boolean hasCountStarValuePredicates(){
		return this.countStarValuePredicates != null && !this.countStarValuePredicates.isEmpty();
	}
	
	public boolean hasCountStarInSelect(){
		return this.countStarInSelect;
	}
	
	public void addCountStarValuePredicate(CountStarValuePredicate countStarValuePredicate){
		this.countStarValuePredicates.add(countStarValuePredicate);
	}
	
	public boolean hasTopInSelect(){
		return this.topInSelect;
	}
	
	public void setTopInSelect(){
		this.topInSelect = true;
	}
	
	public String getTopValue(){
		return this.topValue;
	}
	
	public void setTopValue(String top){
		this.topValue = top;
	}
}
