/*
 * First step of the install/uninstall wizard and its entry point: main opens it with no data, and
 * the user ticks the plug-ins to act on. The constructor builds a grid panel of checkboxes with
 * their versions, and compose stacks the welcome text, that panel and a lone Next button. Next
 * gathers the ticked plug-ins into a RegistrationData, creating one on the first pass, and moves
 * to RegistrationOption, which can bring the same data back through the data-taking constructor.
 */
package com.velvera.smcv.register;

import com.velvera.smcv.register.bean.RegistrationData;
import com.velvera.smcv.register.bean.plugin.CIMPlugin;
import com.velvera.smcv.register.bean.plugin.SMCVPlugin;
import com.velvera.smcv.register.component.PluginCheckbox;
import com.velvera.smcv.register.component.RegisterFrame;
import com.velvera.smcv.register.component.SharedProperty;
import com.velvera.smcv.register.component.TextLabel;
import com.velvera.smcv.register.component.TitleLabel;

import java.awt.GridLayout;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class RegistrationPlugin extends RegisterFrame implements SharedProperty {
  private static final long serialVersionUID = 3798229307832520267L;
  
  private static final String TITLE = "Choose a Plug-in";
  private static final String GRID_PLUGIN = "Plug-in";
  private static final String GRID_VERSION = "Version";
  
  private RegistrationData data;
  
  private TitleLabel welcome = new TitleLabel("Welcome to the Velvera Plug-in Installation Tool.");
  private TextLabel title = new TextLabel("You can install or uninstall multiple plug-ins with this tool.");
  private TextLabel text = new TextLabel("Begin by selecting one or more plug-ins :");
  
  private JPanel panel;
  
  private PluginCheckbox smcvChk = new PluginCheckbox(new SMCVPlugin());
  private PluginCheckbox cimChk = new PluginCheckbox(new CIMPlugin());
  
  public static void main(String... args) {
    RegistrationPlugin frame = new RegistrationPlugin();
    frame.open();
  }
  
  public RegistrationPlugin() {
    super(TITLE);
    panel = new JPanel();
    setPluginGrid();
  }
  
  /**
   * Used when returning from RegistrationOption; this() builds the grid first, and the data kept
   * here has its plug-in list refilled rather than replaced on the next Next press.
   */
  public RegistrationPlugin(RegistrationData data) {
    this();
    this.data = data;
  }
  
  private void setPluginGrid() {
    // Three rows by two columns: a header row, then one row per plug-in holding its checkbox and
    // version, so a third plug-in would need another row here.
    GridLayout grid = new GridLayout(3, 2);
    panel.setBackground(bgColor);
    panel.setLayout(grid);
    
    TextLabel plugin = new TextLabel(GRID_PLUGIN);
    plugin.setForeground(inputColor);
    panel.add(plugin);
    TextLabel version = new TextLabel(GRID_VERSION);
    version.setForeground(inputColor);
    panel.add(version);
    panel.add(smcvChk);
    TextLabel smcvLabel = new TextLabel(smcvChk.getPlugin().getVersion());
    smcvLabel.setForeground(inputColor);
    panel.add(smcvLabel);
    panel.add(cimChk);
    TextLabel cimLabel = new TextLabel(cimChk.getPlugin().getVersion());
    cimLabel.setForeground(inputColor);
    panel.add(cimLabel);
  }
  
  @Override
  protected void compose() {
    GroupLayout.ParallelGroup prg = getBannerParallelGroup();
    
    prg.addComponent(welcome);
    prg.addComponent(title);
    prg.addComponent(text);
    prg.addComponent(panel);
    
    // Only Next is added because this is the first step, which is also why prevButtonAction does
    // nothing.
    addButtonGroupByHorizon(prg, Boolean.TRUE, this.btnNext);
    layout.setHorizontalGroup(prg);
    
    GroupLayout.SequentialGroup sqg = getBannerSequentialGroup();
    
    sqg.addComponent(welcome);
    sqg.addComponent(title);
    sqg.addComponent(text);
    sqg.addComponent(panel);
    addButtonGroupByVertical(sqg, Boolean.TRUE, this.btnNext);
    layout.setVerticalGroup(sqg);
  }
  
  @Override
  protected void prevButtonAction() {}

  @Override
  protected void nextButtonAction() {    
    if (this.data == null) this.data = new RegistrationData();
    // Clearing first stops plug-ins from an earlier pass being added twice when the user came back
    // from RegistrationOption with the same data.
    this.data.getPluginList().clear();
    
    // Plug-ins are added in grid order, SMCV before CIM, so ticking both gives a two-element list
    // in that order.
    if (this.smcvChk.isSelected())
      this.data.getPluginList().add(smcvChk.getPlugin());
    if (this.cimChk.isSelected())
      this.data.getPluginList().add(cimChk.getPlugin());
    
    // With nothing ticked the error dialog is shown and the frame stays open, and the data object
    // keeps its now empty list.
    if (this.data.getPluginList().isEmpty()) {
      JOptionPane.showMessageDialog(this, "Please at least choose one plug-in.", "ERROR", JOptionPane.ERROR_MESSAGE);
    } else {
      RegistrationOption frame = new RegistrationOption(data);
      frame.open();
      dispose();
    }
  }
}
