package gr.zaltelin.di.driver.xml.mdformat;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for STATUSType complex type.</p>
 * STATUSType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "STATUSType", propOrder = {

})
public class STATUSType {

    // The empty propOrder leaves child order unconstrained. LAYOUTS is required, but that is not
    // checked without a schema, so this can be null after unmarshalling.
    @XmlElement(name = "LAYOUTS", required = true)
    protected LAYOUTS layouts;

    /**
     * Gets the value of the layouts property.
     * 
     * @return
     *     possible object is
     *     {@link LAYOUTS }
     */
    public LAYOUTS getLAYOUTS() {
        return layouts;
    }

    /**
     * Sets the value of the layouts property.
     * 
     * @param value
     *     allowed object is
     *     {@link LAYOUTS }
     */
    public void setLAYOUTS(LAYOUTS value) {
        // This replaces the whole container. Lists fetched earlier from the old container stay
        // tied to that container and no longer affect this status.
        this.layouts = value;
    }

    /**
     * <p>Java class for anonymous complex type.</p>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "layout"
    })
    public static class LAYOUTS {

        // This stays null until getLAYOUT() is first called or JAXB reads a LAYOUT element. A null
        // list and an empty list both marshal to no LAYOUT children.
        @XmlElement(name = "LAYOUT")
        protected List<LAYOUT> layout;

        /**
         * Gets the value of the layout property.
         *
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the layout property.</p>
         *
         * <p>
         * For example, to add a new item, do as follows:</p>
         * <pre>
         *    getLAYOUT().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link LAYOUT }</p>
         */
        public List<LAYOUT> getLAYOUT() {
            // The list is created on first access, so this getter never returns null and callers
            // can add to the result without a check.
            if (layout == null) {
                layout = new ArrayList<>();
            }
            return this.layout;
        }

        /**
         * <p>Java class for anonymous complex type.</p>
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {

        })
        public static class LAYOUT {

            // Child order inside LAYOUT is unconstrained. FIELDS is required, while TRANSFORMATION
            // and RULES are optional and stay null when absent from the input.
            @XmlElement(name = "FIELDS", required = true)
            protected FIELDS fields;
            @XmlElement(name = "TRANSFORMATION")
            protected TRANSFORMATION transformation;
            @XmlElement(name = "RULES")
            protected RULES rules;
            // This attribute is required, but unmarshalling without a schema leaves it null when
            // missing, and a null name is simply left out on output.
            @XmlAttribute(required = true)
            protected String name;

            /**
             * Gets the value of the fields property.
             * 
             * @return
             *     possible object is
             *     {@link FIELDS }
             */
            public FIELDS getFIELDS() {
                return fields;
            }

            /**
             * Sets the value of the fields property.
             * 
             * @param value
             *     allowed object is
             *     {@link FIELDS }
             */
            public void setFIELDS(FIELDS value) {
                this.fields = value;
            }

            /**
             * Gets the value of the transformation property.
             * 
             * @return
             *     possible object is
             *     {@link TRANSFORMATION }
             */
            public TRANSFORMATION getTRANSFORMATION() {
                return transformation;
            }

            /**
             * Sets the value of the transformation property.
             * 
             * @param value
             *     allowed object is
             *     {@link TRANSFORMATION }
             */
            public void setTRANSFORMATION(TRANSFORMATION value) {
                this.transformation = value;
            }

            /**
             * Gets the value of the rules property.
             * 
             * @return
             *     possible object is
             *     {@link RULES }
             */
            public RULES getRULES() {
                return rules;
            }

            /**
             * Sets the value of the rules property.
             * 
             * @param value
             *     allowed object is
             *     {@link RULES }
             */
            public void setRULES(RULES value) {
                this.rules = value;
            }

            /**
             * Gets the value of the name property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             */
            public String getName() {
                return name;
            }

            /**
             * Sets the value of the name property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             */
            public void setName(String value) {
                this.name = value;
            }

            /**
             * <p>Java class for anonymous complex type.</p>
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "field"
            })
            public static class FIELDS {

                // This follows the same lazy rule as the layout list: it is null until first read
                // or unmarshalled, but the getter never returns null.
                @XmlElement(name = "FIELD")
                protected List<FIELD> field;

                /**
                 * Gets the value of the field property.
                 *
                 * <p>
                 * This accessor method returns a reference to the live list,
                 * not a snapshot. Therefore any modification you make to the
                 * returned list will be present inside the JAXB object.
                 * This is why there is not a <CODE>set</CODE> method for the field property.</p>
                 *
                 * <p>
                 * For example, to add a new item, do as follows:</p>
                 * <pre>
                 *    getFIELD().add(newItem);
                 * </pre>
                 *
                 *
                 * <p>
                 * Objects of the following type(s) are allowed in the list
                 * {@link FIELD }</p>
                 */
                public List<FIELD> getFIELD() {
                    if (field == null) {
                        field = new ArrayList<>();
                    }
                    return this.field;
                }

                /**
                 * <p>Java class for anonymous complex type.</p>
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "")
                public static class FIELD {

                    /**
                     * FIELD holds only attributes, so it needs no propOrder.
                     */
                    @XmlAttribute(required = true)
                    protected String name;
                    @XmlAttribute(required = true)
                    protected String xpath;
                    /**
                     * A primitive boolean reads as false when the attribute is missing and cannot
                     * be told apart from an explicit false. Marshalling always writes indexable
                     * and result.
                     */
                    @XmlAttribute(required = true)
                    protected boolean indexable;
                    @XmlAttribute(required = true)
                    protected boolean result;
                    /**
                     * This is optional and stays null when the attribute is absent.
                     */
                    @XmlAttribute
                    protected String type;
                    /**
                     * A boxed Boolean is null when the attribute is absent and is left out on
                     * output. Unboxing isStat() or isTokenizable() directly in a condition throws
                     * NullPointerException for such fields.
                     */
                    @XmlAttribute
                    protected Boolean stat;
                    @XmlAttribute
                    protected Boolean tokenizable;

                    /**
                     * Gets the value of the name property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     */
                    public String getName() {
                        return name;
                    }

                    /**
                     * Sets the value of the name property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     */
                    public void setName(String value) {
                        this.name = value;
                    }

                    /**
                     * Gets the value of the xpath property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     */
                    public String getXpath() {
                        return xpath;
                    }

                    /**
                     * Sets the value of the xpath property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     */
                    public void setXpath(String value) {
                        this.xpath = value;
                    }

                    /**
                     * Gets the value of the indexable property.
                     * 
                     */
                    public boolean isIndexable() {
                        return indexable;
                    }

                    /**
                     * Sets the value of the indexable property.
                     * 
                     */
                    public void setIndexable(boolean value) {
                        this.indexable = value;
                    }

                    /**
                     * Gets the value of the result property.
                     * 
                     */
                    public boolean isResult() {
                        return result;
                    }

                    /**
                     * Sets the value of the result property.
                     * 
                     */
                    public void setResult(boolean value) {
                        this.result = value;
                    }

                    /**
                     * Gets the value of the type property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     */
                    public String getType() {
                        return type;
                    }

                    /**
                     * Sets the value of the type property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     */
                    public void setType(String value) {
                        this.type = value;
                    }

                    /**
                     * Gets the value of the stat property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link Boolean }
                     */
                    public Boolean isStat() {
                        // The is prefix on a Boolean return does not count as a JavaBeans getter.
                        // JAXB is unaffected because it uses field access.
                        return stat;
                    }

                    /**
                     * Sets the value of the stat property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link Boolean }
                     */
                    public void setStat(Boolean value) {
                        this.stat = value;
                    }

                    /**
                     * Gets the value of the tokenizable property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link Boolean }
                     */
                    public Boolean isTokenizable() {
                        return tokenizable;
                    }

                    /**
                     * Sets the value of the tokenizable property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link Boolean }
                     */
                    public void setTokenizable(Boolean value) {
                        this.tokenizable = value;
                    }

                }

            }

            /**
             * <p>Java class for anonymous complex type.</p>
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "rule"
            })
            public static class RULES {

                // Entries are declared as Object, so the runtime class of each RULE is whatever
                // JAXB binds for that element. Check the type of each entry before casting.
                @XmlElement(name = "RULE")
                protected List<Object> rule;

                /**
                 * Gets the value of the rule property.
                 *
                 * <p>
                 * This accessor method returns a reference to the live list,
                 * not a snapshot. Therefore any modification you make to the
                 * returned list will be present inside the JAXB object.
                 * This is why there is not a <CODE>set</CODE> method for the rule property.</p>
                 *
                 * <p>
                 * For example, to add a new item, do as follows:</p>
                 * <pre>
                 *    getRULE().add(newItem);
                 * </pre>
                 *
                 *
                 * <p>
                 * Objects of the following type(s) are allowed in the list
                 * {@link Object }</p>
                 */
                public List<Object> getRULE() {
                    // The list is created on first access, so this getter never returns null.
                    if (rule == null) {
                        rule = new ArrayList<>();
                    }
                    return this.rule;
                }

            }

            /**
             * <p>Java class for anonymous complex type.</p>
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "content"
            })
            public static class TRANSFORMATION {

                // Mixed content keeps text between child elements, including whitespace, as String
                // entries interleaved with element entries in document order. With lax = true, an
                // element whose name matches a known root element (here RESOURCE_PROFILE) becomes
                // a bound object, and any other element is kept as a DOM Element.
                @XmlMixed
                @XmlAnyElement(lax = true)
                protected List<Object> content;
                // This attribute is required, but that is not checked without a schema, so it can
                // be null after unmarshalling.
                @XmlAttribute(required = true)
                protected String type;

                /**
                 * Gets the value of the content property.
                 *
                 * <p>
                 * This accessor method returns a reference to the live list,
                 * not a snapshot. Therefore any modification you make to the
                 * returned list will be present inside the JAXB object.
                 * This is why there is not a <CODE>set</CODE> method for the content property.</p>
                 *
                 * <p>
                 * For example, to add a new item, do as follows:</p>
                 * <pre>
                 *    getContent().add(newItem);
                 * </pre>
                 *
                 *
                 * <p>
                 * Objects of the following type(s) are allowed in the list
                 * {@link Object }
                 * {@link String }</p>
                 */
                public List<Object> getContent() {
                    // The list is created on first access, so this getter never returns null.
                    if (content == null) {
                        content = new ArrayList<>();
                    }
                    return this.content;
                }

                /**
                 * Gets the value of the type property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 */
                public String getType() {
                    return type;
                }

                /**
                 * Sets the value of the type property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 */
                public void setType(String value) {
                    this.type = value;
                }

            }

        }

    }

}
