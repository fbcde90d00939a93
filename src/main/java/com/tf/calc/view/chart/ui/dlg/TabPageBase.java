package com.tf.calc.view.chart.ui.dlg;

import com.tf.calc.view.chart.ctrl.ChartController;
import com.tf.common.control.TFColorChooser;
import com.tf.common.control.TFSpinControl;
import com.tf.common.i18n.LocaleManager;
import com.tf.common.util.UIResourceBundle;

import java.awt.Component;
import java.awt.Container;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Base of the chart dialog pages. A page loads its layout from a .ui file, binds the components
 * it looks up by name and attaches its listeners at the end of its first activation, so that
 * the first sync of its controls reaches no controller.
 * <p>
 * The pages were written against three generations of this API; the aliases serve them all.
 */
public abstract class TabPageBase extends JPanel {
    private final Map<String, Component> components = new HashMap<String, Component>();
    private UIResourceBundle bundle;
    private ChartController controller;
    private boolean listening;

    public TabPageBase() {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        loadResources();
        loadLayout();
        bindComponents();
        findComponents();
        createControls();
    }

    protected void loadResources() {
    }

    protected void loadLayout() {
    }

    protected void bindComponents() {
    }

    protected void findComponents() {
    }

    protected void createControls() {
    }

    protected void addListeners() {
    }

    protected void initListeners() {
    }

    /**
     * Builds the components of a .ui file into this page and reads the bundle of their texts.
     *
     * @param uiPath - the class path of the .ui file.
     * @param bundleName - the bundle, with '/'.
     * @param loader - the class loader of both.
     */
    protected void loadLayout(String uiPath, String bundleName, ClassLoader loader) {
        this.bundle = UIResourceBundle.getBundle(bundleName, LocaleManager.getLocale(), loader);
        try (InputStream in = loader.getResourceAsStream(uiPath)) {
            build(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement(), this);
        } catch (Exception ex) {
            throw new IllegalStateException("cannot load " + uiPath, ex);
        }
    }

    protected void loadUI(String uiPath, String bundleName, ClassLoader loader) {
        loadLayout(uiPath, bundleName, loader);
    }

    protected void loadResource(String uiPath, String bundleName, ClassLoader loader) {
        loadLayout(uiPath, bundleName, loader);
    }

    /**
     * Adds the components of the child elements to the container; a panel stacks its own.
     */
    private void build(Element parent, Container container) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                Element element = (Element) node;
                JComponent component = create(element);
                String name = element.getAttribute("name");
                component.setName(name);
                this.components.put(name, component);
                container.add(component instanceof JList ? new JScrollPane(component) : component);
                if (component instanceof JPanel) {
                    build(element, component);
                }
            }
        }
    }

    private JComponent create(Element element) {
        String text = element.hasAttribute("text") ? getString(element.getAttribute("text")) : "";
        switch (element.getTagName()) {
        case "panel":
            JPanel panel = new JPanel();
            panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
            if (!text.isEmpty()) {
                panel.setBorder(BorderFactory.createTitledBorder(text));
            }
            return panel;
        case "label":
            return new JLabel(text);
        case "checkbox":
            return new JCheckBox(text);
        case "radio":
            return new JRadioButton(text);
        case "button":
            return new JButton(text);
        case "textfield":
            return new JTextField(8);
        case "combo":
            return new JComboBox<Object>();
        case "list":
            return new JList<Object>();
        case "spin":
            return new TFSpinControl();
        case "color":
            return new TFColorChooser();
        default:
            throw new IllegalArgumentException(element.getTagName());
        }
    }

    /**
     * @return the component of that name in the layout, or null.
     */
    public Component findComponent(String name) {
        return this.components.get(name);
    }

    public Component getUIComponent(String name) {
        return findComponent(name);
    }

    /**
     * @return the text of the key in the page's bundle.
     */
    public String getString(String key) {
        return this.bundle.getString(key);
    }

    /**
     * Called by the dialog whenever the page's tab is shown.
     */
    public void activatePage() {
        refresh();
        completeActivation();
    }

    public void refresh() {
        updateView();
        afterRefresh();
    }

    public void updateView() {
        afterUpdate();
    }

    /**
     * The first call attaches the listeners; later calls do nothing.
     */
    protected void completeActivation() {
        if (!this.listening) {
            this.listening = true;
            addListeners();
            initListeners();
        }
    }

    protected void afterRefresh() {
        completeActivation();
    }

    protected void afterUpdate() {
        completeActivation();
    }

    public ChartController getController() {
        return this.controller;
    }

    /**
     * Reads the field itself: TabPageCustomTypes overrides getController() through this alias.
     */
    public ChartController getTabController() {
        return this.controller;
    }

    public void setController(ChartController controller) {
        this.controller = controller;
    }

    /**
     * @return the dialog that holds this page, or null before it is added to one.
     */
    public ChartDialog getOwnerDialog() {
        return (ChartDialog) SwingUtilities.getAncestorOfClass(ChartDialog.class, this);
    }
}
