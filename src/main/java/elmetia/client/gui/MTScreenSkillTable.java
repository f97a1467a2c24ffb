/*
 * Runs a client-side screen where the player picks skills on three pages and checks the result
 * before paying for it. The constructor fetches the live skill data and a separate preview object,
 * and every click or scroll edits only the preview and then calls updateState. updateState
 * rebuilds the visible windows, the per-page added and removed counts, and the hint that gates the
 * allocate button. render and renderToolTips only read that shared state. Allocating sends a cost
 * packet, stores and syncs the preview, and then plays feedback.
 */
package elmetia.client.gui;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import elmetia.core.MTConfig;
import elmetia.core.MTKeyBindings;
import elmetia.core.MTPacketHandler;
import elmetia.core.MTParticles;
import elmetia.core.MTSounds;
import elmetia.data.edata.EMTEDataID;
import elmetia.data.edata.MTEDataSkill;
import elmetia.data.player.MTSkill;
import elmetia.network.MTMessageAddExperience;
import elmetia.util.MTUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TranslationTextComponent;

public final class MTScreenSkillTable extends Screen
{
    // Constant
    // text
    private static final TranslationTextComponent TITLE = new TranslationTextComponent("container.skill_table");
    // texture
    // ..
    private static final ResourceLocation TEXTURE_TABLE = new ResourceLocation("elmetia", "textures/gui/skill_table.png");
    // ..
    private static final ResourceLocation[] TEXTURE_ICON = {
    	new ResourceLocation("elmetia", "textures/gui/skill_icon_0.png"),
    	new ResourceLocation("elmetia", "textures/gui/skill_icon_1.png"),
    	new ResourceLocation("elmetia", "textures/gui/skill_icon_2.png")
    };
    // gui size
    private static final int guiWidth  = 250;
    /**
     * The panel is 250 by 168 pixels, centred in init, and every hit box and blit below is an
     * offset from that origin.
     */
    private static final int guiHeight = 168;
    // button
    private MTButtonSkillTable buttonHint;
    /**
     * The hint button does nothing when pressed; it is only made active to flag a problem, and its
     * tooltip explains it.
     */
    private MTButtonSkillTable buttonAllocate;
    private MTButtonSkillTable buttonCancel;
    // data
    private final MTEDataSkill eData;
    /**
     * Holds all edits made on this screen; the live eData is changed only when allocate is
     * pressed.
     */
    private MTEDataSkill previewData;
    /**
     * One list per page (0, 1, 2) of the skills set in previewData, in page order; updateState
     * clears and refills them.
     */
    private List<List<MTSkill>> previewList = new ArrayList<List<MTSkill>>()
    {{
    	add(new ArrayList<MTSkill>());
    	add(new ArrayList<MTSkill>());
    	add(new ArrayList<MTSkill>());
    }};
    /**
     * Length of the longest of the three preview lists, which is the number of rows the preview
     * grid needs.
     */
    private int previewLength = 0;
    // origin
    private int OX;
    /**
     * OX and OY are the panel's top-left corner, computed in init, so they change when the window
     * is resized.
     */
    private int OY;
    // timer
    private int ticks = 0;
    // page
    private int page = 0;
    // scrolling amount
    private float[] scrollAmount = new float[]{0.0F, 0.0F, 0.0F, 0.0F};
    /**
     * Slots 0 to 2 are the three skill pages and slot 3 is the preview grid; slot 3 stays false
     * until updateState counts the preview rows.
     */
    private boolean[] canScroll = new boolean[]{true, true, true, false};
    /**
     * -1 while no bar is being dragged, 0 to 2 for the skill bar of that page, 3 for the preview
     * bar; mouseReleased resets it.
     */
    private int scrolling = -1;
    // scrolling index
    private int[] index = new int[]{-1, -1, -1, -1, -1, -1, -1, -1};
    // hint
    private EMTHintType hint = EMTHintType.NONE;
    /**
     * Per-page counts of skills set in previewData but not in eData (added) and the reverse
     * (removed).
     */
    private int[] numAdded = new int[]{0, 0, 0};
    private int[] numRemoved = new int[]{0, 0, 0};

    // Color
    private static final String cDgr = "\u00a78";
    /**
     * Minecraft formatting codes: gray, yellow, strikethrough and reset, joined to tooltip and
     * name strings.
     */
    private static final String cGry = "\u00a77";
    private static final String cYlw = "\u00a7e";
    private static final String cStr = "\u00a7m";
    private static final String cRst = "\u00a7r";

    public MTScreenSkillTable()
    {
        super(TITLE);
        // eData is the skill data of the current player.
        eData = EMTEDataID.SKILL.getData(Minecraft.func_71410_x().field_71439_g);
        // previewData is a second object from newData for the same entity, given eData by
        // func_197643_a, so edits can later be compared against eData.
        previewData = EMTEDataID.SKILL.newData(eData.entity);
        previewData.func_197643_a(eData);
        // The skill list shows 5 rows, so a page is scrollable only with more than 5 skills; with
        // 5 or fewer its scrollAmount stays 0.
        for (int i = 0; i < 3; ++i)
        {
        	canScroll[i] = MTSkill.SKILL.get(i).size() > 5;
        }
    }

    @Override
    protected void init()
    {
        OX = (this.width  - guiWidth ) / 2;
        OY = (this.height - guiHeight) / 2;
        // The three buttons sit on one row 139 pixels below the panel top; the texture coordinates
        // choose their frames in the table texture.
        buttonHint = new MTButtonSkillTable(OX + 12, OY + 139, 20, 20, "", 0, 216, (b) -> {});
        buttonAllocate = new MTButtonSkillTable(OX + 51, OY + 139, 51, 20, I18n.func_135052_a("skill.button.allocate"), 20, 216, (b) ->
        {
            // The screen is dismissed first, and the rest of the handler still runs on the player
            // reference taken next.
            this.minecraft.func_147108_a((Screen)null);
            ClientPlayerEntity p = this.minecraft.field_71439_g;
            // shouldPay
            if (this.shouldPay(p))
            {
            	// -cost
                MTPacketHandler.sendToServer(new MTMessageAddExperience(p, true, -this.calcCost()));
            }
            // skill
            EMTEDataID.SKILL.setData(previewData);
            // The preview is stored as the player's skill data and then synced, so the server sees
            // the same allocation it was charged for.
            previewData.syncData(true);
            // sound
            int na = numAdded[0] + numAdded[1] + numAdded[2];
            // Sound and particles play only if at least one skill was added; a pure removal stays
            // silent.
            int nr = numRemoved[0] + numRemoved[1] + numRemoved[2];
            if (na > 0)
            {
            	MTUtil.playSound(p.field_70170_p, p.func_226277_ct_(), p.func_226278_cu_(), p.func_226281_cx_(),
            		MTSounds.ENTITY_PLAYER_SKILL_ALLOCATED, SoundCategory.PLAYERS, 1.0F, 1.0F);
            	MTUtil.addParticle(p.field_70170_p, MTParticles.SKILL_ALLOCATED, 0.0, p.func_70047_e() + 0.2, 0.0, 0, 0, 0, p);
            }
            // message
            if (MTConfig.CLIENT.notifyChange.get())
            {
            	String message;
            	// Picks one of three messages: only additions, only removals, or both, adding an
            	// "s" when a count exceeds 1.
            	if (nr == 0)
            	{
            		message = I18n.func_135052_a("skill.note.add", na, na > 1 ? "s" : "");
            	}
            	else if (na == 0)
            	{
            		message = I18n.func_135052_a("skill.note.remove", nr, nr > 1 ? "s" : "");
            	}
            	else
            	{
            		message = I18n.func_135052_a("skill.note.addremove", na, na > 1 ? "s" : "", nr, nr > 1 ? "s" : "");
            	}
            	MTUtil.notify(p, false, "\u00a7e\u00a7l[Flexible Skills]\u00a7r " + message);
            }
        });
        // Cancel just dismisses the screen; previewData is discarded and eData is left unchanged.
        buttonCancel   = new MTButtonSkillTable(OX + 108, OY + 139, 51, 20, I18n.func_135052_a("skill.button.cancel"), 20, 216, (b) ->
        {
            this.minecraft.func_147108_a((Screen)null);
        });
        this.addButton(buttonHint);
        this.addButton(buttonAllocate);
        this.addButton(buttonCancel);
        // Must run after the buttons exist, because it sets their active flags from the starting
        // hint.
        this.updateState();
    }

    @Override
    public boolean keyPressed(int key, int sc, int mod)
    {
        // Either the skill screen key or the second bound key closes the screen; all other keys go
        // to the default handling.
        if (key == MTKeyBindings.keySkillGUI.getKey().func_197937_c() ||
        	key == Minecraft.func_71410_x().field_71474_y.field_151445_Q.getKey().func_197937_c())
        {
            this.minecraft.func_147108_a((Screen)null);
            return true;
        }
        return super.keyPressed(key, sc, mod);
    }

    // Utility
    private boolean isInArea(double x, double y, int sx, int sy, int w, int h)
    {
        // Half-open box test: the left and top edges count as inside, the right and bottom edges
        // do not.
        return (sx <= x && x < sx + w && sy <= y && y < sy + h);
    }

    private boolean shouldPay(PlayerEntity player)
    {
        // Cost is charged unless this capability flag of the player is set; with the flag set,
        // nothing is sent and the experience hint never appears.
        return !player.field_71075_bZ.field_75102_a;
    }

    private int calcCost()
    {
    	// Removals are free. Each added skill costs the configured amount, multiplied by
    	// value_skillless_1_1 when the preview holds the skillless skill; for example 3 additions
    	// at cost 2 without it give 6.
    	return (numAdded[0] + numAdded[1] + numAdded[2]) * MTConfig.SERVER.cost.get() * (previewData.get(MTSkill.skillless) ? MTSkill.value_skillless_1_1 : 1);
    }

    private void renderToolTips(int mouseX, int mouseY, float partialTicks)
    {
    	// page
        List<MTSkill> list = MTSkill.SKILL.get(page);
        // Tooltips are checked in a fixed order (page tabs, skill rows, preview cells, hint
        // button), and the first hit draws and returns.
        int ox = OX;
        int oy = OY - 28;
        // Tabs are 28 pixels square, 30 pixels apart, directly above the panel.
        for (int p = 0; p < 3; ++p)
        {
            if (isInArea(mouseX, mouseY, ox + p * 30, oy, 28, 28))
            {
                List<String> texts = new ArrayList<String>();
                texts.add(I18n.func_135052_a(String.format("skill.page.%d", p)));
                this.renderTooltip(texts, mouseX, mouseY, font);
                return;
            }
        }
    	// skill table
        ox = OX + 7;
        oy = OY + 17;
        // Only rows in the current scroll window are tested, and only their 16 pixel icon gives a
        // tooltip, not the name beside it.
        int s = index[2 * page];
        int e = index[2 * page + 1];
        for (int i = s; i < e; ++i)
        {
            if (isInArea(mouseX, mouseY, (ox + 1), (oy + 1) + 18 * (i - s), 16, 16))
            {
                List<String> texts = new ArrayList<String>();
                MTSkill skill = list.get(i);
                // The header reads page-number dash index, both 1-based, then the name; text lines
                // from index 1 on are each formatted with the parameter one position earlier.
                texts.add(String.format("%d-%d %s", skill.page + 1, skill.index + 1, I18n.func_135052_a(skill.text.get(0))));
                // A disabled skill shows a single yellow line instead of its description.
                if (skill.isDisabled())
                {
                	texts.add(cYlw + I18n.func_135052_a("skill.disabled") + cRst);
                }
                else
                {
	                for (int j = 1; j < skill.text.size(); ++j)
	                {
	                    texts.add(cGry + I18n.func_135052_a(skill.text.get(j), skill.params.get(j - 1)) + cRst);
	                }
                }
                this.renderTooltip(texts, mouseX, mouseY, font);
                return;
            }
        }
    	// preview
        ox = OX + 174;
        oy = OY + 17;
        s = index[6];
        e = index[7];
        // The preview grid is walked row by row across its three columns; shorter columns are
        // skipped by the size check.
        for (int i = s; i < e; ++i)
        for (int p = 0; p < 3; ++p)
        {
            if (previewList.get(p).size() > i)
            if (isInArea(mouseX, mouseY, (ox + 1) + 18 * p, (oy + 1) + 18 * (i - s), 16, 16))
            {
                List<String> texts = new ArrayList<String>();
                MTSkill skill = previewList.get(p).get(i);
                texts.add(String.format("%d-%d %s", skill.page + 1, skill.index + 1, I18n.func_135052_a(skill.text.get(0))));
                for (int j = 1; j < skill.text.size(); ++j)
                {
                    texts.add(cGry + I18n.func_135052_a(skill.text.get(j), skill.params.get(j - 1)) + cRst);
                }
                this.renderTooltip(texts, mouseX, mouseY, font);
                return;
            }
        }
    	// hint
        if (hint != EMTHintType.NONE)
        if (isInArea(mouseX - OX, mouseY - OY, 12, 139, 20, 20))
        {
        	// The hint tooltip key is chosen by the hint's ordinal, so the enum order must match
        	// the translation keys.
        	List<String> texts = new ArrayList<String>();
            texts.add(cYlw + I18n.func_135052_a(String.format("skill.hint.%d", hint.ordinal())) + cRst);
            this.renderTooltip(texts, mouseX, mouseY, font);
            return;
        }
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTicks)
    {
        // Draw order matters: panel, tabs, scroll bars, rows and counts, then the buttons through
        // super.render, then the pulsing overlays, and tooltips last so they cover everything.
        this.renderBackground();
        minecraft.func_110434_K().func_110577_a(TEXTURE_TABLE);
        blit(OX, OY, 0, 0, guiWidth, guiHeight);
        // page
        int ox = OX;
        int oy = OY - 28;
        for (int p = 0; p < 3; ++p)
        {
            // The selected tab uses the texture frame 32 pixels lower.
            blit(ox + p * 30, oy, 71 + p * 30, 192 + (page == p ? 32 : 0), 28, 32);
        }
        // page string
        String pageTitle = I18n.func_135052_a(String.format("skill.page.%d", page));
        // The left title follows the current page; the right one always uses the key for page 3,
        // the preview column.
        font.func_211126_b(pageTitle, OX + 8, OY + 6, 4210752);
        font.func_211126_b(I18n.func_135052_a("skill.page.3"), OX + 175, OY + 6, 4210752);
        // SKILL SCROLL
        ox = OX + 151;
        oy = OY +  18;
        // The thumb moves over 73 pixels of track, rounded to the nearest pixel; for example
        // scrollAmount 0.5 gives dy 37.
        int dy = (int)(scrollAmount[page] * 73.0F + 0.5F);
        minecraft.func_110434_K().func_110577_a(TEXTURE_TABLE);
        blit(ox, oy + dy, 232 + (canScroll[page] ? 0 : 12), 241, 12, 15);
    	// skill table
        ox = OX + 7;
        oy = OY + 17;
        List<MTSkill> list = MTSkill.SKILL.get(page);
        int s = index[2 * page];
        int e = index[2 * page + 1];
        for (int i = s; i < e; ++i)
        {
            MTSkill skill = list.get(i);
            // A skill counts as pressed when it is in the preview or disabled, so disabled skills
            // look taken and cannot be clicked.
            boolean pressed = previewData.get(skill) || skill.isDisabled();
            // button
            int sx = ox + 1;
            // Rows are 18 pixels apart, counted from the first visible row, not from index 0.
            int sy = (oy + 1) + 18 * (i - s);
            minecraft.func_110434_K().func_110577_a(TEXTURE_TABLE);
            blit(sx, sy, (pressed ? 16 : 0), 168 + 16 * page, 16, 16);
            // icon
            minecraft.func_110434_K().func_110577_a(TEXTURE_ICON[page]);
            // The icon texture holds 21 icons of 12 pixels per 252 pixel row; for example index 23
            // gives tx 276 % 252 = 24 and ty 1 * 12 = 12.
            int tx = (skill.index * 12) % 252;
            int ty = (skill.index / 21) * 12;
            if (pressed)
            {
            	RenderSystem.color3f(0.5F, 0.5F, 0.5F);
            }
            blit(sx + 2, sy + 2, tx, ty, 12, 12);
            if (pressed)
            {
            	RenderSystem.color3f(1.0F, 1.0F, 1.0F);
            }
            // name
            String name = I18n.func_135052_a(skill.text.get(0));
            // Names wider than 114 pixels are cut to 108 pixels plus "...", which leaves room for
            // the dots.
            if (font.func_78256_a(name) > 114)
            {
                name = font.func_78269_a(name, 108) + "...";
            }
            // Disabled names are dark gray and struck through; allocated names are gray.
            if (skill.isDisabled())
            {
            	name = cDgr + cStr + name;
            }
            else if (pressed)
            {
            	name = cGry + name;
            }
            name = name + cRst;
            font.func_211126_b(name, sx + 18 + 4, sy + 4, 16777215);
            // hover highlight
            if (isInArea(mouseX, mouseY, sx, sy, 140, 16))
            {
            	// The highlight covers the icon and the name area but skips the 2 pixel gap
            	// between them.
            	this.fill(sx     , sy, sx +  16, sy + 16, 0x80FFFFFF);
            	this.fill(sx + 18, sy, sx + 140, sy + 16, 0x80FFFFFF);
            }
        }
        // PREVIEW SCROLL
        ox = OX + 230;
        oy = OY +  18;
        // The preview thumb uses a 127 pixel track instead of 73 because the grid is taller.
        dy = (int)(scrollAmount[3] * 127.0F + 0.5F);
        minecraft.func_110434_K().func_110577_a(TEXTURE_TABLE);
        blit(ox, oy + dy, 232 + (canScroll[3] ? 0 : 12), 241, 12, 15);
    	// preview
        ox = OX + 174;
        oy = OY + 17;
        s = index[6];
        e = index[7];
        for (int i = s; i < e; ++i)
        for (int p = 0; p < 3; ++p)
        {
            // Columns can differ in length, so a cell is drawn only where its page list reaches
            // this row.
            if (previewList.get(p).size() > i)
            {
                int sx = (ox + 1) + 18 * p;
                int sy = (oy + 1) + 18 * (i - s);
                MTSkill skill = previewList.get(p).get(i);
                minecraft.func_110434_K().func_110577_a(TEXTURE_TABLE);
                blit(sx, sy, 0, 168 + 16 * p, 16, 16);
                // icon
                minecraft.func_110434_K().func_110577_a(TEXTURE_ICON[p]);
                int tx = (skill.index * 12) % 252;
                int ty = (skill.index / 21) * 12;
                blit(sx + 2, sy + 2, tx, ty, 12, 12);
                // hover highlight
                if (isInArea(mouseX, mouseY, sx, sy, 16, 16))
                {
                	this.fill(sx, sy, sx + 16, sy + 16, 0x80FFFFFF);
	            }
            }
        }
    	// count
        ox = OX +  35;
        oy = OY + 122;
        for (int p = 0; p < 3; ++p)
        {
            // Each page's "+n" count is right-aligned at a 30 pixel step by subtracting its text
            // width.
            String text = String.format("+%d", numAdded[p]);
            int width = font.func_78256_a(text);
            int x = ox + 30 * p - width;
            font.func_175063_a(text, x, oy, 16777215);
        }
    	// cost
    	int cost = calcCost();
    	{
            // The position comes from the width of the cost alone, so the cost number ends at ox +
            // 90 and the "/" part runs to its right.
            String text = String.format("%d", cost);
            int width = font.func_78256_a(text);
            int x = ox + 90 - width;
            // Shows the cost against the player's field_71068_ca, the same value updateState
            // compares with the cost for the experience hint.
            text = String.format("%d/%d", cost, minecraft.field_71439_g.field_71068_ca);
            font.func_175063_a(text, x, oy, 16777215);
    	}
    	
        // Buttons are drawn here, after the panel contents and before the overlays, so the hint
        // glow lands on top of the hint button.
        super.render(mouseX, mouseY, partialTicks);

    	// decorator
    	// preview
        ox = OX + 174;
        oy = OY + 17;
        s = index[6];
        e = index[7];
        // A sine pulse put into the alpha byte: 0.5*(sin+1)*128 runs from 0 to 128, times
        // 0x01000000; at tick 0 it is 64, so red becomes 0x50A04040, and alpha always stays
        // between 0x10 and 0x90.
        int t = (int)(0.5 * (Math.sin((ticks + partialTicks) * 0.25) + 1.0) * 128.0) * 0x01000000;
        int red = 0x10A04040 + t;
        int blu = 0x104040A0 + t;
        int gry = 0x10404040 + t;
        int wht = 0x10FFFFFF + t;
        for (int i = s; i < e; ++i)
        {
        	// A column is blank in a row when its list is too short to reach that row.
        	boolean posBlank = previewList.get(0).size() <= i;
        	boolean negBlank = previewList.get(1).size() <= i;
        	boolean uniBlank = previewList.get(2).size() <= i;
        	// When the page 0 and page 1 counts differ, rows where exactly one of them is blank
        	// get a pulse on the blank cell: red in column 0, blue in column 1.
        	if (hint == EMTHintType.POS_NE_NEG && (posBlank ^ negBlank))
        	{
        		int sx = ox + 1 + (posBlank ? 0 : 18);
        		int sy = oy + 1 + 18 * (i - s);
        		this.fill(sx, sy, sx + 16, sy + 16, (posBlank ? red : blu));
        	}
        	// When page 2 has more skills than page 0, the page 2 cells in rows where page 0 is
        	// blank pulse gray.
        	if (hint == EMTHintType.UNI_GT_POS && (posBlank && !uniBlank))
        	{
        		int sx = ox + 1 + 36;
        		int sy = oy + 1 + 18 * (i - s);
        		this.fill(sx, sy, sx + 16, sy + 16, gry);
        	}
        }
        // button
        ox = OX +  12;
        oy = OY + 139;
        // The three fills form a rounded 18 by 18 glow that shows while any hint is set.
        if (hint != EMTHintType.NONE)
        {
        	this.fill(ox + 2, oy + 1, ox + 18, oy +  2, wht);
        	this.fill(ox + 1, oy + 2, ox + 19, oy + 18, wht);
        	this.fill(ox + 2, oy + 18, ox + 18, oy + 19, wht);
        }
    	// tool tip
    	renderToolTips(mouseX, mouseY, partialTicks);
    }

    private void updateState()
    {
    	// previewLength is rebuilt from zero, so removed skills shrink the preview window.
    	previewLength = 0;
    	for (int p = 0; p < 3; ++p)
    	{
    		previewList.get(p).clear();
            List<MTSkill> list = MTSkill.SKILL.get(p);
            for (int i = 0; i < list.size(); ++i)
            {
               MTSkill skill = list.get(i);
               if (previewData.get(skill))
               {
            	   previewList.get(p).add(skill);
               }
            }
            // previewLength tracks the longest column, since the grid needs that many rows.
            if (previewLength < previewList.get(p).size())
            {
            	previewLength = previewList.get(p).size();
            }
    	}
    	// The preview shows 8 rows; when it no longer scrolls, its position resets so a stale
    	// offset cannot hide rows.
    	canScroll[3] = previewLength > 8;
    	if (!canScroll[3])
    	{
    		scrollAmount[3] = 0.0F;
    	}
    	for (int i = 0; i < 3; ++i)
    	{
    		List<MTSkill> list = MTSkill.SKILL.get(i);
        	// The window start is (size - 5) * scrollAmount rounded and clamped at 0, and the end
        	// is start + 5 capped at size; for example size 12 at 0.5 gives 4 to 9, and size 3
        	// gives 0 to 3.
        	index[2 * i    ] = Math.max(0, (int)((list.size() - 5) * scrollAmount[i] + 0.5F));
        	index[2 * i + 1] = Math.min(list.size(), index[2 * i] + 5);
    	}
    	// Same window rule for the preview with 8 rows; previewLength 10 at 1.0 gives rows 2 to
    	// 10.
    	index[6] = Math.max(0, (int)((previewLength - 8) * scrollAmount[3] + 0.5F));
		index[7] = Math.min(previewLength, index[6] + 8);
		// Counts are rebuilt by comparing every skill in eData and previewData, so toggling a
		// skill twice brings it back to zero.
		numAdded[2] = numAdded[1] = numAdded[0] = 0;
		numRemoved[2] = numRemoved[1] = numRemoved[0] = 0;
    	boolean updated = false;
    	for (int i = 0; i < 3; ++i)
    	{
    		List<MTSkill> list = MTSkill.SKILL.get(i);
            for (int j = 0; j < list.size(); ++j)
            {
            	MTSkill skill = list.get(j);
                // XOR marks only skills whose state differs between the live and preview data.
                if (eData.get(skill) ^ previewData.get(skill))
                {
                	updated = true;
                	if (previewData.get(skill))
                	{
                		numAdded[i] += 1;
                	}
                	else
                	{
                		numRemoved[i] += 1;
                	}
                }
            }
    	}
    	// nP, nN and nU are the skill counts in previewData on pages 0, 1 and 2.
    	int nP = previewList.get(0).size();
    	int nN = previewList.get(1).size();
    	int nU = previewList.get(2).size();
    	// Checked in order, so only the first failing rule is shown: pages 0 and 1 must match,
    	// page 2 must not exceed page 0, and then experience must cover the cost.
    	if      (nP != nN)
    	{
    		hint = EMTHintType.POS_NE_NEG;
    	}
    	else if (nP < nU)
    	{
    		hint = EMTHintType.UNI_GT_POS;
    	}
        else if (shouldPay(minecraft.field_71439_g) && minecraft.field_71439_g.field_71068_ca < calcCost())
        {
        	// Reached only when payment applies and field_71068_ca is below calcCost.
        	hint = EMTHintType.EXP_NOT_ENOUGH;
        }
        else
        {
        	hint = EMTHintType.NONE;
        }
        // Allocate is enabled only when something differs from eData and no hint is set.
        buttonHint.active     = hint != EMTHintType.NONE;
        // With no changes the button stays disabled, so no empty sync or zero-cost packet is sent.
        buttonAllocate.active = updated && hint == EMTHintType.NONE;
    }

    @Override
    public void tick()
    {
        // ticks only drives the pulsing overlay in render.
        ++ticks;
        // Checks the player's state on every tick and calls func_71053_j when either check is
        // true.
        boolean shouldClose = (!minecraft.field_71439_g.func_70089_S() || minecraft.field_71439_g.field_70128_L);
        if (shouldClose)
        {
            minecraft.field_71439_g.func_71053_j();
        }
    }

    // Scroll
    private boolean processScrollingTable(double mouseY)
    {
    	// Does nothing for a page that cannot scroll, so mouseClicked falls through to later
    	// handlers.
    	if (canScroll[page])
    	{
    		// Maps the mouse to the track: it subtracts the track top at OY + 18 and half the 15
    		// pixel thumb, divides by 74 and clamps to 0..1; for example mouseY = OY + 62.5 gives
    		// 0.5.
    		scrollAmount[page] = MathHelper.func_76131_a(
    			((float)mouseY - OY - 18.0F - 15.0F / 2.0F) / 74.0F, 0.0F, 1.0F);
            this.updateState();
    		return true;
    	}
    	return false;
    }

    private boolean processScrollingPreview(double mouseY)
    {
    	// Same mapping as the table bar, over the preview track of 128 pixels.
    	if (canScroll[3])
    	{
    		scrollAmount[3] = MathHelper.func_76131_a(
    			((float)mouseY - OY - 18.0F - 15.0F / 2.0F) / 128.0F, 0.0F, 1.0F);
            this.updateState();
    		return true;
    	}
    	return false;
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int mouseButton)
    {
    	// page
        if (isInArea(mouseX - OX, mouseY - OY, 0, -28, 88, 28))
        {
            // The tab area is tested one pixel higher than the tabs are drawn, and clicking the
            // current tab is not consumed here.
            int ox = OX;
            int oy = OY - 29;
            for (int p = 0; p < 3; ++p)
            {
                if (page != p && isInArea(mouseX, mouseY, ox + p * 30, oy, 28, 29))
                {
                    page = p;
                    return true;
                }
            }
        }
    	// skill table
        if (isInArea(mouseX - OX, mouseY - OY, 7, 17, 142, 90))
        {
            // The row area is 140 pixels wide, so clicking the name toggles the skill as well as
            // clicking the icon.
            int ox = OX +    7;
            int oy = OY +   17;
            List<MTSkill> list = MTSkill.SKILL.get(page);
            int s = index[2 * page];
            int e = index[2 * page + 1];
            for (int i = s; i < e; ++i)
            {
                if (isInArea(mouseX, mouseY, (ox + 1), (oy + 1) + 18 * (i - s), 140, 16))
                {
                    MTSkill skill = list.get(i);
                    // A click on a disabled skill is consumed but changes nothing.
                    if (!skill.isDisabled())
                    {
                    	boolean allocated = previewData.get(skill);
                    	previewData.set(skill, !allocated);
                    	this.updateState();
                    }
                    return true;
                }
            }
        }
    	// preview
        if (isInArea(mouseX - OX, mouseY - OY, 174, 17, 54, 144))
        {
            // A click on a preview cell always unsets that skill; a removed skill that was in
            // eData then counts as removed.
            int ox = OX + 174;
            int oy = OY +  17;
            int s = index[6];
            int e = index[7];
            // Walks the visible preview rows and columns and skips cells past a column's end, as
            // in render.
            for (int i = s; i < e; ++i)
            for (int p = 0; p < 3; ++p)
            {
                if (previewList.get(p).size() > i)
                if (isInArea(mouseX, mouseY, (ox + 1) + 18 * p, (oy + 1) + 18 * (i - s), 16, 16))
                {
                    MTSkill skill = previewList.get(p).get(i);
                    // Always sets false: the preview grid lists only set skills, so a click here
                    // can only remove.
                    previewData.set(skill, false);
                    this.updateState();
                    return true;
                }
            }
        }
    	// SKILL SCROLL
        if (isInArea(mouseX - OX, mouseY - OY, 151, 18, 12, 88))
        {
        	// scrolling is set even when the page cannot scroll, so a drag that starts here still
        	// tries to scroll this page.
        	scrolling = page;
        	if (processScrollingTable(mouseY))
        	{
        		return true;
        	}
        }
    	// PREVIEW SCROLL
        if (isInArea(mouseX - OX, mouseY - OY, 230, 18, 12, 142))
        {
        	// Marks the preview bar as the drag target for mouseDragged.
        	scrolling = 3;
        	if (processScrollingPreview(mouseY))
        	{
        		return true;
        	}
        }
        // Clicks outside every region go to the default handling, which includes the buttons.
        return super.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int state)
    {
    	// Any release ends a drag, whichever button it was.
    	scrolling = -1;
        return super.mouseReleased(mouseX, mouseY, state);
    }

    @Override
    public boolean mouseDragged(double mouseX, double mouseY, int key, double partialX, double partialY)
    {
        // page is 0 to 2, so the page test never matches the preview's value of 3; a drag started
        // on another page stops once the page changes.
        if (scrolling == page && this.processScrollingTable(mouseY + partialY))
        {
            return true;
        }
        if (scrolling ==    3 && this.processScrollingPreview(mouseY + partialY))
        {
            return true;
        }
        return super.mouseDragged(mouseX, mouseY, key, partialX, partialY);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double value)
    {
    	// Each wheel event moves exactly one row whatever its size, by first reducing it to +1 or
    	// -1.
    	if (value != 0.0D)
    	{
	    	if (value > 0.0D) value =  1.0D;
	    	if (value < 0.0D) value = -1.0D;
    		// This area is wider than the row area so the wheel also works over the scroll bar.
    		if (isInArea(mouseX - OX, mouseY - OY, 7, 17, 157, 90) && canScroll[page])
    		{
    			int n = MTSkill.SKILL.get(page).size();
	        	// One row is 1/(n - 5) of the range, and canScroll guarantees n > 5; for example n
	        	// = 9 gives 0.25 per notch, and scrolling up lowers the amount.
	        	scrollAmount[page] = MathHelper.func_76131_a(
	        		scrollAmount[page] - (float)value / (n - 5), 0.0F, 1.0F);
	            this.updateState();
    			return true;
    		}
    		if (isInArea(mouseX - OX, mouseY - OY, 174, 17, 69, 144) && canScroll[3])
    		{
	        	// canScroll[3] guarantees previewLength > 8, so the divisor is at least 1.
	        	scrollAmount[3] = MathHelper.func_76131_a(
	        		scrollAmount[3] - (float)value / (previewLength - 8), 0.0F, 1.0F);
	            this.updateState();
    			return true;
    		}
    	}
        return super.mouseScrolled(mouseX, mouseY, value);
    }

    /**
     * Its order is read by ordinal for the hint tooltip keys.
     */
    private static enum EMTHintType
    {
    	NONE,
    	POS_NE_NEG,
    	UNI_GT_POS,
    	EXP_NOT_ENOUGH
    }

    // Button drawn with the skill table texture
    private static class MTButtonSkillTable extends Button
    {
        private final int textureX;
        private final int textureY;

        public MTButtonSkillTable(int posX, int posY, int buttonWidth, int buttonHeight, String buttonText, int textureX, int textureY, Button.IPressable onPress)
        {
            super(posX, posY, buttonWidth, buttonHeight, buttonText, onPress);
            this.textureX = textureX;
            this.textureY = textureY;
        }

        /**
         * Draws a button using the screen's own texture: the frame and background are drawn only
         * while active, and the label uses a darker color when inactive.
         */
        @SuppressWarnings("deprecation")
		public void render(int mouseX, int mouseY, float partialTicks)
        {
            if (this.visible)
            {
                Minecraft minecraft = Minecraft.func_71410_x();
                FontRenderer fontRenderer = minecraft.field_71466_p;
                if (this.active)
                {
                    minecraft.func_110434_K().func_110577_a(TEXTURE_TABLE);
                    RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
                    // Hover is recomputed here from the bounds because it picks both the frame and
                    // the label color.
                    this.isHovered = mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height;
                    RenderSystem.enableBlend();
                    RenderSystem.blendFuncSeparate(
                        GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
                        GlStateManager.SourceFactor.ONE      , GlStateManager.DestFactor.ZERO
                    );
                    RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
                    // The hover frame sits directly below the normal frame in the texture, one
                    // button height down.
                    this.blit(this.x, this.y, this.textureX, this.textureY + (this.isHovered ? this.height : 0), this.width, this.height);
                    this.renderBg(minecraft, mouseX, mouseY);
                }
                // The hint button has an empty label, so it draws no text.
                if (this.getMessage().length() > 0)
                {
                	int color;
                    if (!this.active)
                    {
                        color = 0x373737;
                    }
                    else if (this.isHovered)
                    {
                        color = 0x73E;
                    }
                    else
                    {
                        color = 0;
                    }
                    // The label is centered horizontally in the button, and vertically by assuming
                    // 8 pixel tall text.
                    fontRenderer.func_211126_b(I18n.func_135052_a(this.getMessage()), this.x + (this.width - fontRenderer.func_78256_a(this.getMessage())) / 2, this.y + (this.height - 8) / 2, color);
                }
            }
        }
    }
}
