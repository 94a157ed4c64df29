/*
 * Second step of the wizard: it shows the plug-ins chosen earlier and asks whether to install or
 * uninstall them, working on the shared RegistrationData passed in from the previous frame. The
 * constructor turns every RegisterOption constant into a radio button, and compose lays out the
 * labels and buttons. Prev returns to RegistrationPlugin, while Next records the chosen option and
 * opens RegistrationInfo; both hand on the same data object and dispose this frame.
 */
package com.velvera.smcv.register;

import com.velvera.smcv.register.bean.RadioProperty;
import com.velvera.smcv.register.bean.RegistrationData;
import com.velvera.smcv.register.component.RadioGroup;
import com.velvera.smcv.register.component.RegisterFrame;
import com.velvera.smcv.register.component.TextLabel;
import com.velvera.smcv.register.component.TitleLabel;
import com.velvera.smcv.register.enume.RegisterOption;

import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;

import org.apache.commons.lang.StringUtils;

public class RegistrationOption extends RegisterFrame {
  private static final long serialVersionUID = 7122295742457299356L;
  private static final String TITLE = "Install/Uninstall";
  
  private RegistrationData data;
  
  private TitleLabel welcome = new TitleLabel("You have chosen :");
  private TextLabel title = new TextLabel("What would you like to do?");
  private RadioGroup radioGrp;
  
  public RegistrationOption(RegistrationData data) {
    super(TITLE);
    
    // One button is made per enum constant, in declaration order, so a new constant becomes a new
    // choice here with no other change; each constant's value becomes its button's command and is
    // mapped back in nextButtonAction.
    RegisterOption[] rops = RegisterOption.values();
    RadioProperty[] props = new RadioProperty[rops.length];
    
    for (int i = 0; i < rops.length; i++) {
      props[i] = new RadioProperty(rops[i].getValue(), rops[i].getText());
    }
    
    radioGrp = new RadioGroup(props);
    this.data = data;
  }

  @Override
  protected void compose() {
    List<JRadioButton> rdnlist = radioGrp.getRdnList();
        
    List<TitleLabel[]> pluginLabelList = data.getPluginLabelList();
  
    GroupLayout.ParallelGroup prg = getBannerParallelGroup();
    
    prg.addComponent(welcome);
    // Each label array must hold at least three entries; they are placed side by side here and in
    // one parallel row in the vertical group below, giving one line per selected plug-in.
    for (TitleLabel[] labels : pluginLabelList) {
      GroupLayout.SequentialGroup verSqg = layout.createSequentialGroup();
      verSqg.addComponent(labels[0]).addComponent(labels[1]).addComponent(labels[2]);
      prg.addGroup(verSqg);
    }
    
    prg.addComponent(title);
    
    for (JRadioButton rdn : rdnlist) prg.addComponent(rdn);
    
    addButtonGroupByHorizon(prg, Boolean.TRUE, btnPrev, btnNext);
    layout.setHorizontalGroup(prg);
    
    GroupLayout.SequentialGroup sqg = getBannerSequentialGroup();
    sqg.addComponent(welcome);
    
    for (TitleLabel[] labels : pluginLabelList) {
      GroupLayout.ParallelGroup verPrg = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
      verPrg.addComponent(labels[0]).addComponent(labels[1]).addComponent(labels[2]);
      sqg.addGroup(verPrg);
    }
    
    sqg.addComponent(title);
    for (JRadioButton rdn : rdnlist) sqg.addComponent(rdn);    
    addButtonGroupByVertical(sqg, Boolean.TRUE, btnPrev, btnNext);
    layout.setVerticalGroup(sqg);
  }

  @Override
  protected void prevButtonAction() {
    RegistrationPlugin frame = new RegistrationPlugin(data);
    frame.open();
    dispose();
  }

  @Override
  protected void nextButtonAction() {
    // A blank command means no button is selected, so the dialog is shown and the frame stays open
    // for the user to choose again.
    String selected = radioGrp.getSelectedCommand();
    if (StringUtils.isBlank(selected)) {
      JOptionPane.showMessageDialog(this, "Please select one option", "ERROR", JOptionPane.ERROR_MESSAGE);
    } else {
      RegisterOption opt = RegisterOption.getByValue(selected);
      // The stored option later decides in RegistrationProcessing whether a successful run starts
      // Tomcat or shows the uninstall warnings.
      data.setRegistration(opt);
      RegistrationInfo rinfo = new RegistrationInfo(data);      
      rinfo.open();
      dispose();
    }   
  }
}
